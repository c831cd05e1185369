package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

/**
 * Stand-in for Forge's PotionEvent: an effect expired or was removed from an entity.
 */
public class PotionEvent extends LivingEvent {
    private PotionEvent(EntityLivingBase living) {
        super(living);
    }

    public static class PotionExpiryEvent extends PotionEvent {
        public PotionExpiryEvent(EntityLivingBase living) {
            super(living);
        }
    }

    public static class PotionRemoveEvent extends PotionEvent {
        public PotionRemoveEvent(EntityLivingBase living) {
            super(living);
        }
    }
}
