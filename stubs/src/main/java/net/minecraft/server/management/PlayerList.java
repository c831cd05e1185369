/*
 * Looks players up by scanning the list, where Minecraft keeps a UUID map.
 */
package net.minecraft.server.management;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Stand-in for Minecraft's PlayerList: the players online.
 */
public class PlayerList {
    private final List<EntityPlayerMP> players = new CopyOnWriteArrayList<>();

    public List<EntityPlayerMP> func_181057_v() {
        return players;
    }

    public EntityPlayerMP func_177451_a(UUID id) {
        for (EntityPlayerMP player : players) {
            if (player.func_110124_au().equals(id)) {
                return player;
            }
        }
        return null;
    }
}
