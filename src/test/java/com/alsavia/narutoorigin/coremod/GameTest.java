package com.alsavia.narutoorigin.coremod;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;
import standin.ConsoleServer;

/**
 * Starts the mod the way Forge does, on the stand-in server, with one player logged in.
 */
public abstract class GameTest {

    static final File ROLL_TABLE = new File("config/naruto_origin_clan_rolls.json");

    ConsoleServer game;
    EntityPlayerMP player;

    /**
     * A fresh game: no player data, and the given roll table (null: no file).
     */
    void start(String rollTable) throws Exception {
        new File("config/naruto_origin_player_data.json").delete();
        ROLL_TABLE.delete();
        if (rollTable != null) {
            ROLL_TABLE.getParentFile().mkdirs();
            Files.write(ROLL_TABLE.toPath(), rollTable.getBytes(StandardCharsets.UTF_8));
        }
        game = new ConsoleServer(NarutoOrigin.class);
        player = game.login("Tester");
    }

    @After
    public void stop() throws Exception {
        if (game != null) {
            game.stop();
        }
    }

    List<String> chat() {
        return player.chat.stream().map(ConsoleServer::plain).collect(Collectors.toList());
    }

    /**
     * Claims the roll and waits for the delayed /makeMeAShinobi to apply the potion.
     */
    void claim(int index, Potion potion) throws InterruptedException {
        game.command(player, "/claimOrigin " + index);
        runServerTasks(potion);
    }

    /**
     * Runs, as the server thread, the tasks handed to it until the potion arrives, bounded.
     */
    void runServerTasks(Potion potion) throws InterruptedException {
        for (int i = 0; i < 100 && player.func_70660_b(potion) == null; i++) {
            Thread.sleep(20);
            game.server.runScheduledTasks();
        }
        assertTrue("the claimed clan's effect arrives", player.func_70660_b(potion) != null);
    }

    /**
     * A fresh game in which the player rolled and claimed the table's only clan, giving the potion.
     */
    void startClaimed(String clan, Potion potion) throws Exception {
        start("{\"" + clan + "\": {}}");
        game.command(player, "/rollOrigin");
        claim(0, potion);
    }
}
