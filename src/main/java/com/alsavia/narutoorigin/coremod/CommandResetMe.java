/*
 * Takes no PlayerDataManager and ignores its arguments: it removes effects from the sending player
 * only, and leaves the claim stored, so /makeMeAShinobi can give the effects back afterwards.
 */
package com.alsavia.narutoorigin.coremod;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;

/**
 * /resetMe: removes every clan effect from the player.
 */
public class CommandResetMe extends CommandBase {

    @Override
    public String func_71517_b() {
        return "resetMe";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/resetMe";
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        ClanEffectManager.removeEffectsBasedOnClan(func_71521_c(sender));
    }
}
