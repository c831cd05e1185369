package net.minecraft.util.text.event;

import net.minecraft.util.text.ITextComponent;

/**
 * Stand-in for Minecraft's HoverEvent: what hovering a chat component shows.
 */
public class HoverEvent {
    public enum Action {
        SHOW_TEXT
    }

    private final Action action;
    private final ITextComponent value;

    public HoverEvent(Action action, ITextComponent value) {
        this.action = action;
        this.value = value;
    }
}
