// Заглушка Minecraft: рисовальщик; печатает вызовы с координатами после pose.
package net.minecraft.client.gui;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphics {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(4);

    public Matrix3x2fStack pose() {
        return pose;
    }

    /**
     * Fixed 640x360; the game's follows the window.
     */
    public int guiWidth() {
        return 640;
    }

    public int guiHeight() {
        return 360;
    }

    /**
     * Prints the call instead of drawing.
     */
    public void drawString(Font font, String text, int x, int y, int color) {
        System.out.printf("text \"%s\" at %s color %06X%n", text, at(x, y), color & 0xFFFFFF);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %s to %s color %06X%n", at(x1, y1), at(x2, y2), color & 0xFFFFFF);
    }

    private String at(int x, int y) {
        Vector2f p = pose.transformPosition(x, y, new Vector2f());
        return Math.round(p.x) + "," + Math.round(p.y);
    }
}
