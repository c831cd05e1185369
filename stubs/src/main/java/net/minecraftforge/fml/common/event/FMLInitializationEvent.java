package net.minecraftforge.fml.common.event;

/**
 * Stand-in for Forge's FMLInitializationEvent, the life-cycle event after pre-init.
 */
public class FMLInitializationEvent {
}
