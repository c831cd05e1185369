package net.minecraft.command;

/**
 * Stand-in for Minecraft's CommandException: its message is shown to the sender in red.
 */
public class CommandException extends Exception {
    public CommandException(String message, Object... objects) {
        super(String.format(message, objects));
    }
}
