package net.minecraft.world.storage;

/**
 * Stand-in for Minecraft's WorldInfo: the saved world's name.
 */
public class WorldInfo {
    private final String worldName;

    public WorldInfo(String worldName) {
        this.worldName = worldName;
    }

    public String func_76065_j() {
        return worldName;
    }
}
