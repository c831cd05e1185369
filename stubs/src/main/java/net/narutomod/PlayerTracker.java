/*
 * Battle XP sums per player UUID; unknown players read zero.
 */
package net.narutomod;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Stand-in for the host mod's PlayerTracker: keeps each player's battle XP.
 */
public class PlayerTracker {
    private static final Map<UUID, Double> BATTLE_XP = new ConcurrentHashMap<>();

    public static double getBattleXp(EntityPlayer player) {
        return BATTLE_XP.getOrDefault(player.func_110124_au(), 0.0D);
    }

    public static void addBattleXp(EntityPlayer player, double amount) {
        BATTLE_XP.merge(player.func_110124_au(), amount, Double::sum);
    }
}
