/*
 * Tests ClanEffectManager through logins, respawns, ticks and milk on a logged-in player. It also
 * calls applyOrRefreshEffects directly on players that never log in.
 */
package com.alsavia.narutoorigin.coremod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;

public class ClanEffectTest extends GameTest {

    /**
     * Not logged in, so only direct calls change its effects.
     */
    private static EntityPlayerMP newPlayer() {
        return new EntityPlayerMP(new WorldServer(new WorldInfo("world")), "Rules");
    }

    @Test
    public void loginAndRespawnApplyTheClaimedEffectsAndLoginStripsThemWithoutAClaim() throws Exception {
        // Senju is in the table but unclaimed, so the relog strips the Speed given by hand.
        start("{\"Senju\": {}}");
        player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 100, 0));
        game.relog(player);
        assertNull(player.func_70660_b(MobEffects.field_76424_c));

        game.command(player, "/rollOrigin");
        // The table has one clan, so roll 0 is Senju, and claiming it gives Health Boost.
        claim(0, MobEffects.field_180152_w);
        game.respawn(player);
        assertNotNull(player.func_70660_b(MobEffects.field_76428_l));
        // Health Boost at amplifier 1 raises max health to 20 + 4 × 2 = 28, and the respawned
        // player is at full health.
        assertEquals(28.0F, player.func_110143_aJ(), 0.0F);

        // Clears all effects without firing any event, so only the relog can bring them back.
        player.func_70674_bp();
        game.relog(player);
        assertNotNull(player.func_70660_b(MobEffects.field_180152_w));
    }

    @Test
    public void effectsComeBackAfterMilkExpiryAndNearExpiry() throws Exception {
        startClaimed("Senju", MobEffects.field_180152_w);

        // The periodic refresh on tick 600 finds Regeneration at 600 ticks left.
        game.tick(ClanEffectManager.REFRESH_PERIOD_TICKS);
        // The 1200-tick Regeneration has 600 ticks left at that point, and the refresh sets it
        // back to 1200.
        assertEquals(1200, player.func_70660_b(MobEffects.field_76428_l).func_76459_b());

        game.milk(player);
        assertNull(player.func_70660_b(MobEffects.field_76428_l));
        game.tick(1);
        // Milk fires no removal event, yet a single tick restores the effect.
        assertNotNull(player.func_70660_b(MobEffects.field_76428_l));

        player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 1, 0));
        game.tick(1);
        // The one remaining tick runs out on this tick, and the expired effect comes back at full
        // duration.
        assertEquals(1200, player.func_70660_b(MobEffects.field_76428_l).func_76459_b());
    }

    @Test
    public void infiniteEffectsStayWhileFiniteOnesRefreshOnlyNearExpiryOrOnAnotherAmplifier() {
        EntityPlayerMP rules = newPlayer();
        rules.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 100, 0));
        ClanEffectManager.applyOrRefreshEffects(rules, "Uchiha");
        // Speed at the clan's amplifier is kept with its 100 ticks, even though the clan's own
        // Speed is infinite.
        assertEquals(100, rules.func_70660_b(MobEffects.field_76424_c).func_76459_b());

        rules.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 100, 2));
        ClanEffectManager.applyOrRefreshEffects(rules, "Uchiha");
        // Another amplifier is replaced by the clan's amplifier 0.
        assertEquals(0, rules.func_70660_b(MobEffects.field_76424_c).func_76458_c());

        rules.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 601, 0));
        ClanEffectManager.applyOrRefreshEffects(rules, "Senju");
        // 601 ticks left is above the refresh period of 600, so nothing changes; exactly 600 is
        // refreshed to 1200.
        assertEquals(601, rules.func_70660_b(MobEffects.field_76428_l).func_76459_b());
        rules.func_70690_d(new PotionEffect(MobEffects.field_76428_l, ClanEffectManager.REFRESH_PERIOD_TICKS, 0));
        ClanEffectManager.applyOrRefreshEffects(rules, "Senju");
        assertEquals(1200, rules.func_70660_b(MobEffects.field_76428_l).func_76459_b());
    }

    @Test
    public void healthBoostKeepsTheHealthRatioAndLeavesAtLeastOneHealth() {
        EntityPlayerMP half = newPlayer();
        half.func_70690_d(new PotionEffect(MobEffects.field_180152_w, Integer.MAX_VALUE, 0));
        half.func_70606_j(12.0F);
        ClanEffectManager.applyOrRefreshEffects(half, "Senju");
        assertEquals(28.0F, half.func_110138_aP(), 0.0F);
        // 12 of 24 is half; after the boost rises to amplifier 1, half of 28 is 14.
        assertEquals(14.0F, half.func_110143_aJ(), 0.001F);

        EntityPlayerMP low = newPlayer();
        low.func_70690_d(new PotionEffect(MobEffects.field_180152_w, Integer.MAX_VALUE, 0));
        low.func_70606_j(0.1F);
        ClanEffectManager.applyOrRefreshEffects(low, "Senju");
        // 0.1 of 24 scaled to 28 is about 0.12, which is raised to the floor of 1.
        assertEquals(1.0F, low.func_110143_aJ(), 0.0F);
    }
}
