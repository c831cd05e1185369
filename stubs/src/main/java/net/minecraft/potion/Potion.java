package net.minecraft.potion;

/**
 * Stand-in for Minecraft's Potion: one kind of effect.
 */
public class Potion {
    private final String name;

    public Potion(String name) {
        this.name = name;
    }

    public String func_76393_a() {
        return name;
    }
}
