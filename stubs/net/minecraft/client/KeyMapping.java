// Заглушка Minecraft: клавиша; копит нажатия.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    public record Category(Identifier id) {}

    private final int key;
    private int clicks;

    /**
     * Name, type and category are ignored here, unlike the game.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.key = key;
    }

    public void press(int code) {
        if (code == key) {
            clicks++;
        }
    }

    public boolean consumeClick() {
        return clicks > 0 && clicks-- > 0;
    }
}
