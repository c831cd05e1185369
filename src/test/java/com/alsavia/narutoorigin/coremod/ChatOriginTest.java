/*
 * Checks the chat lines displayOriginSelection produces for a roll, passing null as the server.
 */
package com.alsavia.narutoorigin.coremod;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;

public class ChatOriginTest extends GameTest {

    @Test
    public void markersAndEmptyFieldsAreHiddenAndTheButtonClaimsItsIndex() {
        player = new EntityPlayerMP(new WorldServer(new WorldInfo("world")), "Chat");
        // Every field after the clan is a marker or empty, so only four lines remain. They are the
        // header, the clan, the divider and a button that claims the given index 3.
        ChatOrigin.displayOriginSelection(player, null, new String[] {
                "Uchiha", "no Dojutsu", "no Element", "no KKG", "", "no Medic", "", "no Senjutsu"}, 3);
        assertEquals(Arrays.asList("---- Origin Selection ----", "Clan: Uchiha", "----------------------------",
                " [Claim]  (click: /claimOrigin 3)"), chat());

        player.chat.clear();
        ChatOrigin.displayOriginSelection(player, null, new String[] {
                "Uchiha", "Sharingan", "FIRE", "Ice", "no Taijutsu", "Yes", "Kurama", "Sage", "Wood", "Toad"}, 0);
        // The same four framing lines plus one line for each of the nine fields after the clan: 4
        // + 9 = 13.
        assertEquals(13, chat().size());
    }
}
