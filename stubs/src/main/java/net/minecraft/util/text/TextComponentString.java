/*
 * Appended siblings do not inherit this component's style here, whereas Minecraft's appendSibling
 * makes them do so.
 */
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's TextComponentString: a plain text chat component.
 */
public class TextComponentString implements ITextComponent {
    private final String text;
    private final List<ITextComponent> siblings = new ArrayList<>();
    private final Style style = new Style();

    public TextComponentString(String text) {
        this.text = text;
    }

    @Override
    public ITextComponent func_150257_a(ITextComponent component) {
        siblings.add(component);
        return this;
    }

    @Override
    public Style func_150256_b() {
        return style;
    }

    /**
     * This text followed by the siblings' texts, formatting codes included.
     */
    @Override
    public String func_150260_c() {
        StringBuilder builder = new StringBuilder(text);
        for (ITextComponent sibling : siblings) {
            builder.append(sibling.func_150260_c());
        }
        return builder.toString();
    }

    @Override
    public List<ITextComponent> func_150253_a() {
        return siblings;
    }
}
