// Заглушка Minecraft: экран (окно) игры; Escape закрывает его.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public abstract class Screen {
    protected final Component title;
    protected final Font font = Minecraft.getInstance().font;

    protected Screen(Component title) {
        this.title = title;
    }

    public abstract void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            onClose();
            return true;
        }
        return false;
    }

    /**
     * Clears gui's screen; the game calls Minecraft.setScreen(null).
     */
    public void onClose() {
        Minecraft.getInstance().gui.setScreen(null);
    }
}
