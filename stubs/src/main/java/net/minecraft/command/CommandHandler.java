package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/**
 * Stand-in for Minecraft's server command manager: runs registered commands as their sender and
 * tells the sender in chat about an unknown command, a missing permission or a CommandException.
 */
public class CommandHandler implements ICommandManager {
    private final MinecraftServer server;
    private final Map<String, ICommand> commands = new HashMap<>();

    public CommandHandler(MinecraftServer server) {
        this.server = server;
    }

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    @Override
    public int func_71556_a(ICommandSender sender, String rawCommand) {
        String[] words = rawCommand.trim().replaceFirst("^/", "").split(" ");
        ICommand command = commands.get(words[0]);
        String error;
        if (command == null) {
            error = "Unknown command. Try /help for a list of commands";
        } else if (!command.func_184882_a(server, sender)) {
            error = "You do not have permission to use this command.";
        } else {
            try {
                synchronized (server) {
                    command.func_184881_a(server, sender, Arrays.copyOfRange(words, 1, words.length));
                }
                return 1;
            } catch (CommandException exception) {
                error = exception.getMessage();
            }
        }
        // Minecraft sends these errors as translatable text; this stub sends fixed English
        // strings, which the tests read back from chat.
        sender.func_145747_a(new TextComponentString(TextFormatting.RED + error));
        return 0;
    }
}
