/*
 * Holds only the remote flag and the world info.
 */
package net.minecraft.world;

import net.minecraft.world.storage.WorldInfo;

/**
 * Stand-in for Minecraft's World.
 */
public abstract class World {
    public final boolean field_72995_K;
    private final WorldInfo worldInfo;

    protected World(WorldInfo worldInfo, boolean isRemote) {
        this.worldInfo = worldInfo;
        this.field_72995_K = isRemote;
    }

    public WorldInfo func_72912_H() {
        return worldInfo;
    }
}
