// Заглушка Minecraft: открытый экран.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

/**
 * Only stores the open screen.
 */
public class Gui {
    private Screen screen;

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }
}
