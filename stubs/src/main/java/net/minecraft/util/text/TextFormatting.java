package net.minecraft.util.text;

/**
 * Stand-in for Minecraft's TextFormatting: each value prints as its formatting code.
 */
public enum TextFormatting {
    DARK_GREEN('2'), DARK_PURPLE('5'), GOLD('6'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'),
    YELLOW('e'), WHITE('f'), BOLD('l');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
