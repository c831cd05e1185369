package net.minecraft.entity.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

/**
 * Stand-in for Minecraft's EntityPlayerMP: a player on the server. The chat it is sent is kept in
 * order, and handed to a listener where the host sets one.
 */
public class EntityPlayerMP extends EntityPlayer {
    public final List<ITextComponent> chat = new CopyOnWriteArrayList<>();
    public Consumer<ITextComponent> chatListener = component -> { };

    public EntityPlayerMP(WorldServer world, String name) {
        super(world, name);
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        chat.add(component);
        chatListener.accept(component);
    }

    public WorldServer func_71121_q() {
        return (WorldServer) field_70170_p;
    }
}
