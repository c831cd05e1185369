/*
 * Keeps only click and hover events, without the parent-style fallback that Minecraft's getters
 * use.
 */
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

/**
 * Stand-in for Minecraft's Style: a component's click and hover actions.
 */
public class Style {
    private ClickEvent clickEvent;
    private HoverEvent hoverEvent;

    public Style func_150241_a(ClickEvent clickEvent) {
        this.clickEvent = clickEvent;
        return this;
    }

    public Style func_150209_a(HoverEvent hoverEvent) {
        this.hoverEvent = hoverEvent;
        return this;
    }

    public ClickEvent func_150235_h() {
        return clickEvent;
    }
}
