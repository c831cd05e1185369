package com.alsavia.narutoorigin.coremod;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

/**
 * Applies and refreshes clan passive effects. Stateless, so every method is static.
 */
public final class ClanEffectManager {

    private ClanEffectManager() {
    }

    /**
     * Refresh window: non-infinite clan effects are re-applied once their remaining
     * duration drops to this many ticks. Effects configured with an "infinite" duration
     * are only re-applied when missing or when the amplifier changed.
     */
    public static final int REFRESH_PERIOD_TICKS = 600; // 30 seconds
	
    public static void applyOrRefreshEffects(EntityPlayerMP player, String clan) {
        // A null player or a null or empty clan does nothing.
        if (player == null || clan == null || clan.isEmpty()) {
            return;
        }

        for (PotionEffect base : ClanEffectRegistry.getEffectsForClan(clan)) {
            if (base == null) continue;

            PotionEffect active = player.func_70660_b(base.func_188419_a());

            boolean shouldReapply = false;
            if (active == null) {
                shouldReapply = true;
            } else if (active.func_76458_c() != base.func_76458_c()) {
                shouldReapply = true;
            } else {
                // If the configured effect is effectively "infinite", do not re-apply it
                // just because the remaining duration ticks down.
                int remaining = active.func_76459_b();
                int configuredDuration = base.func_76459_b();

                // Durations of Integer.MAX_VALUE / 4 or more (about 536 million ticks) count as
                // infinite and are never refreshed for time.
                boolean configuredInfinite = configuredDuration >= Integer.MAX_VALUE / 4;
                if (configuredInfinite) {
                    shouldReapply = false;
                } else {
                    // Only refresh when we are near expiry
                    if (remaining <= REFRESH_PERIOD_TICKS) {
                        shouldReapply = true;
                    }
                }
            }

            if (shouldReapply) {
                // Health Boost changes max health, so keep the current health ratio across re-application
                boolean isHealthBoost = MobEffects.field_180152_w.equals(base.func_188419_a());

                float oldMax = player.func_110138_aP();
                float oldHealth = player.func_110143_aJ();
                // The ratio is taken before removal, because removing Health Boost lowers max
                // health and can cut current health. Example: 15 of 30 gives 0.5, then 0.5 × new
                // max 30 gives 15.
                float healthRatio = (oldMax > 0.0F) ? (oldHealth / oldMax) : 1.0F;

                // Ensure no duplicates / stale duration
                player.func_184589_d(base.func_188419_a());

                int configuredDuration = base.func_76459_b();
                int durationToApply;

                // "Infinite" durations are applied unchanged
                if (configuredDuration >= Integer.MAX_VALUE / 4) {
                    durationToApply = configuredDuration;
                } else {
                    // Non-infinite effects last at least slightly longer than the refresh window
                    durationToApply = Math.max(configuredDuration, REFRESH_PERIOD_TICKS + 100);
                }

                PotionEffect effect = new PotionEffect(
                        base.func_188419_a(),
                        durationToApply,
                        base.func_76458_c(),
                        base.func_82720_e(),
                        base.func_188418_e()
                );

                player.func_70690_d(effect);

                // Health Boost: after changing max health, adjust current health to keep same ratio
                if (isHealthBoost) {
                    float newMax = player.func_110138_aP();
                    float newHealth = healthRatio * newMax;
                    if (newHealth > newMax) newHealth = newMax;
                    // Current health is kept at 1 or more, so re-application can never kill the
                    // player.
                    if (newHealth < 1.0F) newHealth = 1.0F;
                    player.func_70606_j(newHealth);
                }
            }
        }
    }
	
	
	/**
	 * Same behavior as applyOrRefreshEffects.
	 */
	public static void applyEffectsBasedOnClan(EntityPlayerMP player, String clan) {
		applyOrRefreshEffects(player, clan);
	}

	/**
	 * Remove the potion effects of every registered clan from the player.
	 */
	public static void removeEffectsBasedOnClan(EntityPlayerMP player) {
		if (player == null) {
			return;
		}

		// Every potion type used by any registered clan is removed, regardless of where that
		// effect came from.
		ClanEffectRegistry.getAllClans().forEach(clan ->
				ClanEffectRegistry.getEffectsForClan(clan).forEach(effect ->
						player.func_184589_d(effect.func_188419_a())
				)
		);
	}
}
