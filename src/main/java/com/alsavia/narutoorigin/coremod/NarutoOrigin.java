/*
 * Wires the mod into Forge's lifecycle. Pre-init loads the clan roll table before any command can
 * roll. Init creates the one PlayerDataManager and registers the two event handlers with it. At
 * server start the four commands and the battle XP handler get that same manager, so they all
 * share one in-memory map and one file. Init must therefore run before server start, and the XP
 * handler is unregistered again when the server stops.
 */
package com.alsavia.narutoorigin.coremod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

/**
 * The mod: loads the clan roll table, keeps the player data and registers the clan effect
 * handlers, the battle XP bonus and the origin commands.
 */
@Mod(modid = NarutoOrigin.MODID, name = "Naruto Origin", version = "1.0")
public class NarutoOrigin {

    public static final String MODID = "narutoorigin";

    private PlayerDataManager playerDataManager;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        ClanOriginRollRegistry.loadFromJson();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        playerDataManager = new PlayerDataManager();
        MinecraftForge.EVENT_BUS.register(new ClanEffectEventHandler(playerDataManager));
        MinecraftForge.EVENT_BUS.register(new ClanEffectPersistenceHandler(playerDataManager));
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandRollOrigin(playerDataManager));
        event.registerServerCommand(new CommandClaimOrigin(playerDataManager));
        // Needs no manager, because it only removes effects.
        event.registerServerCommand(new CommandResetMe());
        event.registerServerCommand(new CommandMakeMeAShinobi(playerDataManager));
        ClanBattleXpHandlerRatja.ensureRegistered(playerDataManager);
    }

    @Mod.EventHandler
    public void serverStopping(FMLServerStoppingEvent event) {
        // Paired with ensureRegistered on each server start.
        ClanBattleXpHandlerRatja.unregister();
    }
}
