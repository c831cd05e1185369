/*
 * Player UUIDs here come from the name alone, not from a game profile.
 */
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft's EntityPlayer: a named player with an offline-mode UUID.
 */
public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    private final String name;

    protected EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    public UUID func_110124_au() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }
}
