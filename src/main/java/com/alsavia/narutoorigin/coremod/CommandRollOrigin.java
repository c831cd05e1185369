/*
 * Rolls a new origin for the sending player. It picks a clan, rolls that clan's fields from the
 * roll registry, and builds the ten-slot array ChatOrigin reads. It appends the array to the
 * player's data for the current world and saves the file. It then shows the roll with the index
 * /claimOrigin needs.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.List;
import java.util.Random;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * /rollOrigin: rolls a random clan's origin, keeps it in the player's data and shows it with a
 * [Claim] button.
 */
public class CommandRollOrigin extends CommandBase {

    /**
     * One generator shared by every instance and every player.
     */
    private static final Random RANDOM = new Random();

    private final PlayerDataManager playerDataManager;

    public CommandRollOrigin(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    @Override
    public String func_71517_b() {
        return "rollOrigin";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/rollOrigin";
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        EntityPlayerMP player = func_71521_c(sender);
        List<String> clans = ClanOriginRollRegistry.getClanNames();
        // Uniform over clan names, whatever the weights inside each clan: with two clans, each
        // comes up half the time. The list must not be empty, since nextInt(0) throws
        // IllegalArgumentException.
        String clan = clans.get(RANDOM.nextInt(clans.size()));
        ClanOriginRollRegistry.ClanRollResult result = ClanOriginRollRegistry.rollForClan(clan);

        // ChatOrigin's layout. Fields the roll does not make get their absent markers.
        String[] roll = {
                clan,
                orMarker(result.dojutsu, "no Dojutsu"),
                orMarker(result.element, "no Element"),
                orMarker(result.kkg, "no KKG"),
                "",
                "no Medic",
                "",
                "no Senjutsu",
                orMarker(result.bonusKkg, "no Bonus KKG"),
                "no Contract"
        };

        // Creates the player's entry on the first roll, so /claimOrigin and /makeMeAShinobi can
        // find it later.
        PlayerData data = playerDataManager.getOrCreatePlayerData(
                player.func_70005_c_(),
                player.func_71121_q().func_72912_H().func_76065_j()
        );
        // The index is the roll's position in the list: the first roll in a world gets 0, the
        // second 1, and so on.
        int index = data.addRoll(roll);
        // Saved at once so the roll survives a restart and a later /claimOrigin can read it back
        // by index.
        playerDataManager.save();

        ChatOrigin.displayOriginSelection(player, server, roll, index);
    }

    /**
     * Only null is replaced: for example, a null kkg becomes "no KKG", while an empty string is
     * kept as it is.
     */
    private static String orMarker(String value, String marker) {
        return value == null ? marker : value;
    }
}
