package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.init.MobEffects;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.PotionEvent;

/**
 * Stand-in for Minecraft's EntityLivingBase: keeps its potion effects and health. Max health is 20,
 * raised by 4 for each level of Health Boost, and health never exceeds it.
 */
public abstract class EntityLivingBase {
    public World field_70170_p;
    public boolean field_70128_L;
    private final Map<Potion, PotionEffect> effects = new LinkedHashMap<>();
    private float health = 20.0F;

    protected EntityLivingBase(World world) {
        this.field_70170_p = world;
    }

    public PotionEffect func_70660_b(Potion potion) {
        return effects.get(potion);
    }

    public Collection<PotionEffect> func_70651_bq() {
        return new ArrayList<>(effects.values());
    }

    public void func_70690_d(PotionEffect effect) {
        effects.put(effect.func_188419_a(), effect);
    }

    /**
     * Removes the potion's effect and posts a PotionRemoveEvent when there was one.
     */
    public void func_184589_d(Potion potion) {
        if (effects.remove(potion) != null) {
            func_70606_j(health);
            MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionRemoveEvent(this));
        }
    }

    /**
     * Clears every effect without events, as milk and death do.
     */
    public void func_70674_bp() {
        effects.clear();
        func_70606_j(health);
    }

    /**
     * One tick: every effect counts down, and one that runs out is removed with a PotionExpiryEvent.
     */
    public void func_70071_h_() {
        for (PotionEffect effect : func_70651_bq()) {
            if (!effect.func_76455_a()) {
                effects.remove(effect.func_188419_a());
                func_70606_j(health);
                MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionExpiryEvent(this));
            }
        }
    }

    public float func_110138_aP() {
        PotionEffect boost = effects.get(MobEffects.field_180152_w);
        return 20.0F + (boost == null ? 0 : 4 * (boost.func_76458_c() + 1));
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }
}
