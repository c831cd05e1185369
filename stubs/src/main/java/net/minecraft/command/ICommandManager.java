package net.minecraft.command;

/**
 * Stand-in for Minecraft's ICommandManager.
 */
public interface ICommandManager {
    /**
     * Runs a command line such as "/claimOrigin 0" as the sender; returns 1 when it ran.
     */
    int func_71556_a(ICommandSender sender, String rawCommand);
}
