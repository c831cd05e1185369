package net.minecraft.potion;

/**
 * Stand-in for Minecraft's PotionEffect: a potion with a duration in ticks and an amplifier.
 */
public class PotionEffect {
    private final Potion potion;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean showParticles;

    public PotionEffect(Potion potion, int duration, int amplifier) {
        this(potion, duration, amplifier, false, true);
    }

    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    public Potion func_188419_a() {
        return potion;
    }

    public int func_76459_b() {
        return duration;
    }

    public int func_76458_c() {
        return amplifier;
    }

    public boolean func_82720_e() {
        return ambient;
    }

    public boolean func_188418_e() {
        return showParticles;
    }

    /**
     * One tick: the duration counts down; returns false once the effect has run out.
     */
    public boolean func_76455_a() {
        if (duration > 0) {
            duration--;
        }
        return duration > 0;
    }
}
