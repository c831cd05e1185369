package net.minecraftforge.fml.common.event;

/**
 * Stand-in for Forge's FMLServerStoppingEvent, fired as the server stops.
 */
public class FMLServerStoppingEvent {
}
