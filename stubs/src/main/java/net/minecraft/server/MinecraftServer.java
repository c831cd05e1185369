package net.minecraft.server;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandManager;
import net.minecraft.server.management.PlayerList;

/**
 * Stand-in for Minecraft's MinecraftServer: owns the command manager and the player list. The
 * host runs ticks and commands while holding this object's lock, as the real game runs both on one
 * thread.
 */
public class MinecraftServer {
    private final CommandHandler commandManager = new CommandHandler(this);
    private final PlayerList playerList = new PlayerList();

    public ICommandManager func_71187_D() {
        return commandManager;
    }

    public PlayerList func_184103_al() {
        return playerList;
    }
}
