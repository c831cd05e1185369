/*
 * Checks the battle XP bonus. A claimed Uchiha gains half again on each rise in battle XP, counted
 * from the last value the handler saw, while Hyuga gains no bonus.
 */
package com.alsavia.narutoorigin.coremod;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import net.minecraft.init.MobEffects;
import net.narutomod.PlayerTracker;

public class ClanBattleXpTest extends GameTest {

    /**
     * One tick after the change lets the handler see the new value.
     */
    private double gainAndTick(double amount) {
        PlayerTracker.addBattleXp(player, amount);
        game.tick(1);
        return PlayerTracker.getBattleXp(player);
    }

    @Test
    public void anEligibleClanEarnsHalfAgainOncePerGain() throws Exception {
        startClaimed("Uchiha", MobEffects.field_76424_c);
        double base = PlayerTracker.getBattleXp(player);

        // A gain of 10 earns a bonus of 5.
        assertEquals(base + 15, gainAndTick(10), 1e-9);
        assertEquals("the bonus is no new gain", base + 15, gainAndTick(0), 1e-9);
        // From base+15, a change of -10 gives base+5 with no bonus taken away.
        assertEquals("a drop only resets the baseline", base + 5, gainAndTick(-10), 1e-9);
        assertEquals(base + 20, gainAndTick(10), 1e-9);

        // A player first seen by a newly registered handler earns nothing for XP already held.
        ClanBattleXpHandlerRatja.unregister();
        PlayerTracker.addBattleXp(player, 10);
        // A fresh manager reads the claim from the saved file; the 10 added while nothing was
        // registered becomes the new handler's baseline, so the total stays base+30.
        ClanBattleXpHandlerRatja.ensureRegistered(new PlayerDataManager());
        assertEquals(base + 30, gainAndTick(0), 1e-9);
    }

    @Test
    public void aClanThatIsNotEligibleEarnsNoBonus() throws Exception {
        startClaimed("Hyuga", MobEffects.field_76439_r);
        double base = PlayerTracker.getBattleXp(player);

        assertEquals(base + 10, gainAndTick(10), 1e-9);
    }
}
