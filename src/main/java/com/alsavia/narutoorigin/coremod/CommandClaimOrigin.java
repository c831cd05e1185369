/*
 * Claims one stored roll by its index. The sender must be a player, and the single argument is
 * parsed as an int. The player's data for the current world is fetched from the shared
 * PlayerDataManager, which creates nothing here. The roll's first field is recorded and saved as
 * the claimed clan before ChatOrigin handles the rest of the claim.
 */
package com.alsavia.narutoorigin.coremod;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * /claimOrigin <index>: claims the clan of one of the player's rolls, the one the [Claim] button
 * names.
 */
public class CommandClaimOrigin extends CommandBase {

    private final PlayerDataManager playerDataManager;

    public CommandClaimOrigin(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    @Override
    public String func_71517_b() {
        return "claimOrigin";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/claimOrigin <index>";
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        EntityPlayerMP player = func_71521_c(sender);
        // Checked before parsing, so a missing or extra argument gives the usage text and not a
        // number error.
        if (args.length != 1) {
            throw new CommandException("Usage: " + func_71518_a(sender));
        }
        int index = func_175755_a(args[0]);

        PlayerData data = playerDataManager.getPlayerData(
                player.func_70005_c_(),
                player.func_71121_q().func_72912_H().func_76065_j()
        );
        // A player who never rolled in this world (null data) and an index outside the stored
        // rolls fall to the same error; with one roll stored, index 9 or -1 both get null.
        String[] roll = data == null ? null : data.getRoll(index);
        if (roll == null) {
            throw new CommandException("You have no origin roll " + index + ". Use /rollOrigin first.");
        }

        // Slot 0 holds the clan in the layout CommandRollOrigin builds; claiming again overwrites
        // the earlier clan.
        data.claimOrigin(roll[0]);
        playerDataManager.save();

        ChatOrigin.claimOriginWithCommands(server, player, roll, index);
    }
}
