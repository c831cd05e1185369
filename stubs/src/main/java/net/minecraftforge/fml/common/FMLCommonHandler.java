package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Forge's FMLCommonHandler: knows the running server, set by the host.
 */
public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private MinecraftServer server;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }

    /**
     * Stand-in only: the host sets the server it runs.
     */
    public void setMinecraftServerInstance(MinecraftServer server) {
        this.server = server;
    }
}
