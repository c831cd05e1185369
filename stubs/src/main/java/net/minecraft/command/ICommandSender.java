package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

/**
 * Stand-in for Minecraft's ICommandSender: who runs a command and hears its answer.
 */
public interface ICommandSender {
    String func_70005_c_();

    void func_145747_a(ITextComponent component);
}
