/*
 * Runs the origin commands through the server's command handler, as a player typing them would. It
 * checks the chat they produce, the return codes, the effects given and the claim stored in the
 * data file.
 */
package com.alsavia.narutoorigin.coremod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

import net.minecraft.init.MobEffects;
import net.minecraft.potion.Potion;

public class OriginCommandsTest extends GameTest {

    @Test
    public void rollTwiceThenClaimTheSecondRollKeepsItsClanAndGivesItsEffects() throws Exception {
        start("{\"Uchiha\": {}, \"Hyuga\": {}}");
        game.command(player, "/rollOrigin");
        game.command(player, "/rollOrigin");

        List<String> chat = chat();
        // Both rolls show only the four framing lines, because the table entries are empty: 2 × 4
        // = 8.
        assertEquals(8, chat.size());
        assertEquals(" [Claim]  (click: /claimOrigin 0)", chat.get(3));
        assertEquals(" [Claim]  (click: /claimOrigin 1)", chat.get(7));
        String clan = chat.get(5).substring("Clan: ".length());

        Potion potion = ClanEffectRegistry.getEffectsForClan(clan).get(0).func_188419_a();
        game.command(player, "/claimOrigin 1");
        // Even after 400 ms the effect has not arrived, because it comes only once runServerTasks
        // runs the scheduled tasks.
        Thread.sleep(400);
        assertNull("the delayed commands wait for the server thread", player.func_70660_b(potion));
        runServerTasks(potion);
        // The confirmation follows the eight roll lines.
        assertEquals("You have claimed the origin: " + clan, chat().get(8));
        // The claim survives a new manager reading the same file.
        assertEquals(clan, new PlayerDataManager().getPlayerData("Tester", "world").getClan());
    }

    @Test
    public void claimWithANonNumberOrAnUnknownIndexClaimsNothing() throws Exception {
        start("{\"Uchiha\": {}}");
        game.command(player, "/rollOrigin");

        assertEquals(0, game.command(player, "/claimOrigin x"));
        assertEquals(0, game.command(player, "/claimOrigin 9"));
        // Four roll lines, the error for "x" at index 4, and this one at index 5.
        assertEquals("You have no origin roll 9. Use /rollOrigin first.", chat().get(5));
        // A new manager reads the saved file, which holds the roll but no claim.
        assertFalse(new PlayerDataManager().getPlayerData("Tester", "world").hasClaimedOrigin());
    }

    @Test
    public void resetMeRemovesAndMakeMeAShinobiAppliesTheClaimedEffects() throws Exception {
        start("{\"Uchiha\": {}}");
        // Before any roll the player has no data, so the command fails.
        assertEquals("no claimed origin", 0, game.command(player, "/makeMeAShinobi"));
        game.command(player, "/rollOrigin");
        claim(0, MobEffects.field_76424_c);

        // /resetMe takes away the infinite Speed, but the claim stays stored, which lets
        // /makeMeAShinobi give it back.
        assertEquals(1, game.command(player, "/resetMe"));
        assertNull(player.func_70660_b(MobEffects.field_76424_c));
        assertEquals(1, game.command(player, "/makeMeAShinobi"));
        assertEquals(Integer.MAX_VALUE, player.func_70660_b(MobEffects.field_76424_c).func_76459_b());
    }
}
