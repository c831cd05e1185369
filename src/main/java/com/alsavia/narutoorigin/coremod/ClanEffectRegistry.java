package com.alsavia.narutoorigin.coremod;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

/**
 * The passive potion effects of each clan. ClanEffectManager copies these before applying them.
 */
public final class ClanEffectRegistry {

    private static final Map<String, List<PotionEffect>> CLAN_EFFECTS = new LinkedHashMap<>();

    static {
        // Integer.MAX_VALUE is an "infinite" duration; amplifier 0 is level I.
        CLAN_EFFECTS.put("Uchiha", Arrays.asList(
                new PotionEffect(MobEffects.field_76424_c, Integer.MAX_VALUE, 0)
        ));
        CLAN_EFFECTS.put("Hyuga", Arrays.asList(
                new PotionEffect(MobEffects.field_76439_r, Integer.MAX_VALUE, 0)
        ));
        CLAN_EFFECTS.put("Senju", Arrays.asList(
                new PotionEffect(MobEffects.field_180152_w, Integer.MAX_VALUE, 1),
                new PotionEffect(MobEffects.field_76428_l, 1200, 0)
        ));
    }

    private ClanEffectRegistry() {
    }

    /**
     * Empty, never null, for an unknown clan.
     */
    public static List<PotionEffect> getEffectsForClan(String clan) {
        return CLAN_EFFECTS.getOrDefault(clan, Collections.emptyList());
    }

    public static Set<String> getAllClans() {
        return CLAN_EFFECTS.keySet();
    }
}
