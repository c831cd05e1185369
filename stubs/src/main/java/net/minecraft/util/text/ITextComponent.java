package net.minecraft.util.text;

import java.util.List;

/**
 * Stand-in for Minecraft's ITextComponent: a chat text with a style and appended siblings.
 */
public interface ITextComponent {
    ITextComponent func_150257_a(ITextComponent component);

    Style func_150256_b();

    String func_150260_c();

    List<ITextComponent> func_150253_a();
}
