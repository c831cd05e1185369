/*
 * Re-applies clan potion effects when a player logs in or respawns. It runs only server-side and
 * looks up the player's data by name and world name. A claimed origin gets its clan's effects
 * applied or refreshed; a missing record or an unclaimed origin strips every registered clan's
 * effects instead.
 */
package com.alsavia.narutoorigin.coremod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class ClanEffectEventHandler {

    private final PlayerDataManager playerDataManager;

    public ClanEffectEventHandler(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        apply(event.player);
    }

    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        apply(event.player);
    }

    private void apply(EntityPlayer player) {
        // Client-side players are rejected first, and the cast below needs an EntityPlayerMP for
        // the manager calls.
        if (player.field_70170_p.field_72995_K) {
            return;
        }
        if (!(player instanceof EntityPlayerMP)) {
            return;
        }

        EntityPlayerMP mp = (EntityPlayerMP) player;
        String worldName = mp.func_71121_q().func_72912_H().func_76065_j();
        PlayerData data =
                playerDataManager.getPlayerData(mp.func_70005_c_(), worldName);

        // Only apply once they have an origin/clan
        if (data != null && data.hasClaimedOrigin()) {
            ClanEffectManager.applyOrRefreshEffects(mp, data.getClan());
        } else {
            ClanEffectManager.removeEffectsBasedOnClan(mp);
        }
    }
}
