package net.minecraft.init;

import net.minecraft.item.Item;

/**
 * Stand-in for Minecraft's Items: the milk bucket.
 */
public class Items {
    public static final Item field_151117_aB = new Item();
}
