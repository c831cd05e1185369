package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandManager;
import net.minecraft.server.management.PlayerList;

/**
 * Stand-in for Minecraft's MinecraftServer: owns the command manager, the player list and the
 * tasks handed to the server thread. The host runs ticks and commands while holding this object's
 * lock, as the real game runs both on one thread.
 */
public class MinecraftServer {
    private final CommandHandler commandManager = new CommandHandler(this);
    private final PlayerList playerList = new PlayerList();
    private final Queue<ListenableFutureTask<Object>> scheduledTasks = new ArrayDeque<>();

    public ICommandManager func_71187_D() {
        return commandManager;
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    /**
     * Queues a task for the server thread, which runs it at the start of its next tick.
     */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
        synchronized (scheduledTasks) {
            scheduledTasks.add(future);
        }
        return future;
    }

    /**
     * Run by the host on the server thread: the tasks queued so far, in order.
     */
    public void runScheduledTasks() {
        synchronized (scheduledTasks) {
            while (!scheduledTasks.isEmpty()) {
                scheduledTasks.poll().run();
            }
        }
    }
}
