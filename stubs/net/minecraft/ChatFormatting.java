// Stand-in for the game's ChatFormatting, not its code: a few colours.
package net.minecraft;

public enum ChatFormatting {
    RED(0xFF5555), AQUA(0x55FFFF), GOLD(0xFFAA00);

    private final Integer color;

    ChatFormatting(Integer color) {
        this.color = color;
    }

    public Integer m_126665_() {
        return color;
    }
}
