package net.minecraft.command;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's CommandBase.
 */
public abstract class CommandBase implements ICommand {

    public int func_82362_a() {
        return 4;
    }

    /**
     * Players in the stand-in are never operators, so only level 0 commands are open to them.
     */
    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        return func_82362_a() <= 0;
    }

    /**
     * Minecraft throws NumberInvalidException with a translation key here; this stub throws a
     * plain CommandException with formatted English text.
     */
    public static int func_175755_a(String input) throws CommandException {
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException exception) {
            throw new CommandException("'%s' is not a valid number", input);
        }
    }

    public static EntityPlayerMP func_71521_c(ICommandSender sender) throws CommandException {
        if (sender instanceof EntityPlayerMP) {
            return (EntityPlayerMP) sender;
        }
        throw new CommandException("You must specify which player you wish to perform this action on.");
    }
}
