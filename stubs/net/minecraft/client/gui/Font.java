// Заглушка Minecraft: шрифт, 6 px на символ.
package net.minecraft.client.gui;

public class Font {
    /**
     * Fixed 6 px per character, unlike the real Font, which measures each glyph.
     */
    public int width(String text) {
        return text.length() * 6;
    }
}
