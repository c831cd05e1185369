/*
 * Adds a 50 percent top-up to Battle XP gains for players whose stored clan is in a fixed set.
 * ensureRegistered creates one instance and puts it on the Forge event bus; unregister takes it
 * off and empties its baseline map. Login and dimension change reset a player's baseline to their
 * current XP, logout drops it, and each server-side player tick compares current XP with the
 * baseline and grants half of any rise.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.narutomod.PlayerTracker;

/**
 * Bonus Battle EXP hook.
 *
 * - Eligible clans gain +50% extra Battle EXP whenever Battle EXP increases.
 * - No gating: applies in all dimensions.
 *
 * Polls Battle EXP on every server-side player tick and compares it with the last known value.
 */
public final class ClanBattleXpHandlerRatja {
	private static ClanBattleXpHandlerRatja INSTANCE;

	private final PlayerDataManager playerDataManager;

	/**
	 * Synchronized and null-checked so repeated calls register just one listener; later calls
	 * ignore their argument and keep the first PlayerDataManager.
	 */
	public static synchronized void ensureRegistered(PlayerDataManager playerDataManager) {
		if (INSTANCE == null) {
			INSTANCE = new ClanBattleXpHandlerRatja(playerDataManager);
			MinecraftForge.EVENT_BUS.register(INSTANCE);
		}
	}

	public static synchronized void unregister() {
		if (INSTANCE != null) {
			MinecraftForge.EVENT_BUS.unregister(INSTANCE);
			INSTANCE.lastKnownXp.clear();
			INSTANCE = null;
		}
	}

	/**
	 * Keyed by player UUID, it holds the XP reading, plus any bonus just granted, that the next
	 * tick compares against.
	 */
	private final Map<UUID, Double> lastKnownXp = new HashMap<>();

	private final Set<String> eligibleClans = new HashSet<>(Arrays.asList(
		"Uchiha",
		"Ashura",
		"Otsutsuki",
		"Hatake",
		"Sarutobi",
		"King",
		"Ali",
		"Galaxy"
	));

	private ClanBattleXpHandlerRatja(PlayerDataManager playerDataManager) {
		this.playerDataManager = playerDataManager;
	}

	/**
	 * Looks the player up by name and world name, and a player with no stored data counts as
	 * ineligible; clan matching is exact and case-sensitive.
	 */
	private boolean isEligible(EntityPlayerMP player) {
		PlayerData pd = playerDataManager.getPlayerData(
			player.func_70005_c_(),
			player.func_71121_q().func_72912_H().func_76065_j()
		);
		return pd != null && eligibleClans.contains(pd.getClan());
	}

	/**
	 * Turns NaN and infinite readings into 0 so one bad value cannot poison the baseline or the
	 * difference.
	 */
	private static double safe(double v) {
		return (Double.isNaN(v) || Double.isInfinite(v)) ? 0.0 : v;
	}

	private void trackAndApplyBonus(EntityPlayerMP player) {
		if (!isEligible(player)) {
			// The baseline follows ineligible players too, so XP gained before joining an eligible
			// clan earns no bonus.
			lastKnownXp.put(player.func_110124_au(), safe(PlayerTracker.getBattleXp(player)));
			return;
		}

		UUID id = player.func_110124_au();
		double current = safe(PlayerTracker.getBattleXp(player));
		// A player with no baseline yet uses the current reading, which gives a difference of 0
		// and no bonus the first time they are seen.
		double last = safe(lastKnownXp.getOrDefault(id, current));

		double baseDiff = safe(current - last);
		// Worked case: last 100, current 110 gives baseDiff 10, so a bonus of 5 is added and the
		// baseline becomes 115, and the granted 5 is not counted as a new gain on the next tick.
		// The 1e-6 threshold ignores rounding noise, and a drop in XP only moves the baseline
		// down.
		if (baseDiff > 1e-6) {
			double bonus = baseDiff * 0.50d; // +50%
			if (bonus > 0.0) {
				PlayerTracker.addBattleXp(player, bonus);
				lastKnownXp.put(id, current + bonus);
				return;
			}
		}

		// Track latest value
		lastKnownXp.put(id, current);
	}

	@SubscribeEvent
	public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
		if (!(event.player instanceof EntityPlayerMP)) return;
		EntityPlayerMP mp = (EntityPlayerMP) event.player;
		// Client-side worlds are skipped, so only the server copy of each player is tracked.
		if (mp.field_70170_p.field_72995_K) return;
		lastKnownXp.put(mp.func_110124_au(), safe(PlayerTracker.getBattleXp(mp)));
	}

	@SubscribeEvent
	public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		if (!(event.player instanceof EntityPlayerMP)) return;
		lastKnownXp.remove(event.player.func_110124_au());
	}

	@SubscribeEvent
	public void onPlayerChangedDim(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (!(event.player instanceof EntityPlayerMP)) return;
		EntityPlayerMP mp = (EntityPlayerMP) event.player;
		if (mp.field_70170_p.field_72995_K) return;
		lastKnownXp.put(mp.func_110124_au(), safe(PlayerTracker.getBattleXp(mp)));
	}

	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END) return;
		if (event.side != Side.SERVER) return;
		if (!(event.player instanceof EntityPlayerMP)) return;

		EntityPlayerMP mp = (EntityPlayerMP) event.player;
		if (mp.field_70170_p.field_72995_K) return;

		trackAndApplyBonus(mp);
	}
}
