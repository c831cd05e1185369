package net.minecraft.init;

import net.minecraft.potion.Potion;

/**
 * Stand-in for Minecraft's MobEffects: the potions the mod uses.
 */
public class MobEffects {
    public static final Potion field_76424_c = new Potion("speed");
    public static final Potion field_76428_l = new Potion("regeneration");
    public static final Potion field_76439_r = new Potion("night_vision");
    public static final Potion field_180152_w = new Potion("health_boost");
}
