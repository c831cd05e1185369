package net.minecraft.util.text.event;

/**
 * Stand-in for Minecraft's ClickEvent: what clicking a chat component does.
 */
public class ClickEvent {
    public enum Action {
        RUN_COMMAND
    }

    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    public String func_150668_b() {
        return value;
    }
}
