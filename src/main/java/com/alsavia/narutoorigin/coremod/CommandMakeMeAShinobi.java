/*
 * Re-applies the effects of the player's claimed clan. It reads the player's data for the current
 * world without creating any, refuses when no clan is claimed, and hands the stored clan name to
 * ClanEffectManager. It changes no player data, so it saves nothing.
 */
package com.alsavia.narutoorigin.coremod;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * /makeMeAShinobi: applies the effects of the player's claimed clan.
 */
public class CommandMakeMeAShinobi extends CommandBase {

    private final PlayerDataManager playerDataManager;

    public CommandMakeMeAShinobi(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    @Override
    public String func_71517_b() {
        return "makeMeAShinobi";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/makeMeAShinobi";
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        EntityPlayerMP player = func_71521_c(sender);
        PlayerData data = playerDataManager.getPlayerData(
                player.func_70005_c_(),
                player.func_71121_q().func_72912_H().func_76065_j()
        );
        // A player who never rolled has null data; hasClaimedOrigin also treats a null or empty
        // clan as unclaimed.
        if (data == null || !data.hasClaimedOrigin()) {
            throw new CommandException("You have not claimed an origin. Use /rollOrigin and /claimOrigin first.");
        }
        ClanEffectManager.applyEffectsBasedOnClan(player, data.getClan());
    }
}
