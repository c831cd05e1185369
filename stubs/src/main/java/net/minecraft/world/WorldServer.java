package net.minecraft.world;

import net.minecraft.world.storage.WorldInfo;

/**
 * Stand-in for Minecraft's WorldServer: a server-side world.
 */
public class WorldServer extends World {
    public WorldServer(WorldInfo worldInfo) {
        super(worldInfo, false);
    }
}
