/*
 * Keeps clan effects on players through two routes, both run at the end of each server tick.
 * Finishing a milk bucket, a potion expiring or a potion being removed puts the player's UUID into
 * a pending set, and each tick drains that set. It re-applies effects for players who are alive
 * and have claimed an origin with a non-empty clan. Separately, a tick counter starts a pass over
 * all online players every REFRESH_PERIOD_TICKS ticks to refresh effects that are close to expiry.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Keeps clan passive potion effects alive even if vanilla "milk bucket" clears all effects,
 * while also ensuring normal effect expiry doesn't permanently strip passives.
 */
public class ClanEffectPersistenceHandler {

    private final PlayerDataManager playerDataManager;
    /**
     * UUIDs awaiting an immediate refresh; being a set, several events for one player within a
     * tick cause one refresh.
     */
    private final Set<UUID> pending = new HashSet<>();
    /**
     * Counts server tick ends since the last heartbeat; at the standard 20 ticks per second, 600
     * ticks is the 30-second period.
     */
    private int tick;

    public ClanEffectPersistenceHandler(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    @SubscribeEvent
    public void onMilkFinished(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntityLiving() instanceof EntityPlayerMP)) {
            return;
        }
        ItemStack stack = event.getItem();
        // Only milk queues a refresh; other finished items are ignored, and the re-application
        // waits for the tick handler instead of running inside this event.
        if (stack.func_77973_b() == Items.field_151117_aB) {
            queue((EntityPlayerMP) event.getEntityLiving());
        }
    }

    @SubscribeEvent
    public void onPotionExpired(PotionEvent.PotionExpiryEvent event) {
        // Any expiring or removed effect queues the player, not just clan effects;
        // applyOrRefreshEffects then re-adds only effects that are missing, have a changed
        // amplifier, or are near expiry.
        if (event.getEntityLiving() instanceof EntityPlayerMP) {
            queue((EntityPlayerMP) event.getEntityLiving());
        }
    }

    @SubscribeEvent
    public void onPotionRemoved(PotionEvent.PotionRemoveEvent event) {
        if (event.getEntityLiving() instanceof EntityPlayerMP) {
            queue((EntityPlayerMP) event.getEntityLiving());
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (server == null) return;

        // Periodic refresh (every 30 seconds)
        tick++;
        if (tick >= ClanEffectManager.REFRESH_PERIOD_TICKS) {
            tick = 0;

            // Slow heartbeat: re-apply (only refreshes near-expiry) for all online players *only when they claimed an origin*.
            for (EntityPlayerMP player : server.func_184103_al().func_181057_v()) {
                // Dead or zero-health players are skipped in this pass.
                if (player.field_70128_L || player.func_110143_aJ() <= 0.0F) {
                    continue;
                }

                PlayerData data = playerDataManager.getPlayerData(
                        player.func_70005_c_(),
                        player.field_70170_p.func_72912_H().func_76065_j()
                );
                if (data == null || !data.hasClaimedOrigin()) {
                    continue;
                }

                String clan = data.getClan();
                if (clan == null || clan.isEmpty()) {
                    continue;
                }

                ClanEffectManager.applyOrRefreshEffects(player, clan);
            }
        }

        // Immediate refresh for players known to have lost effects (milk, expiry, removal).
        if (!pending.isEmpty()) {
            // Iterates a copy because re-applying removes effects first, which can raise removal
            // events that call queue while this loop runs.
            for (UUID id : new HashSet<>(pending)) {
                EntityPlayerMP p = server.func_184103_al().func_177451_a(id);
                // A player who went offline or died is skipped, and since the set is cleared
                // below, that player is not retried.
                if (p == null || p.field_70128_L || p.func_110143_aJ() <= 0.0F) {
                    continue;
                }

                PlayerData data = playerDataManager.getPlayerData(
                        p.func_70005_c_(),
                        p.field_70170_p.func_72912_H().func_76065_j()
                );
                if (data == null || !data.hasClaimedOrigin()) {
                    continue;
                }

                String clan = data.getClan();
                if (clan == null || clan.isEmpty()) {
                    continue;
                }

                ClanEffectManager.applyOrRefreshEffects(p, clan);
            }
            // Clearing after the loop also drops any UUIDs queued by removal events that this
            // re-application raised, so a refresh does not trigger itself again on the next tick.
            pending.clear();
        }
    }

    private void queue(EntityPlayerMP player) {
        pending.add(player.func_110124_au());
    }
}
