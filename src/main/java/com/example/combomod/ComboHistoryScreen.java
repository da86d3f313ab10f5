/*
 * Draws two graphs from ComboHistoryManager side by side, each value as a 1-px line: this
 * session's finished combos on the left and per-session records on the right, with a star over the
 * highest record. While the window is open, keys adjust the HUD through ComboConfig, and closing
 * the window saves it.
 */
package com.example.combomod;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * Окно истории (клавиша C): графики комбо за сессию и рекордов за всё время.
 * Здесь же настраивается HUD.
 */
public class ComboHistoryScreen extends Screen {

    public ComboHistoryScreen() {
        super(Component.literal("История комбо"));
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int width = graphics.guiWidth();
        int height = graphics.guiHeight();
        graphics.drawCenteredString(font, title.getString(), width / 2, 10, 0xFFFFFFFF);
        // Each graph is width/2 - 30 wide, so at width 640 the left one spans 20–310 and the right
        // one 330–620.
        drawGraph(graphics, ComboHistoryManager.getSessionCombos(), 20, width / 2 - 30, height,
                ComboConfig.getSessionLineColor(), 0);
        drawGraph(graphics, ComboHistoryManager.getAllTimeRecords(), width / 2 + 10, width / 2 - 30, height,
                ComboConfig.getAllTimeLineColor(), ComboConfig.getAllTimeStarColor());
        graphics.drawCenteredString(font, "Стрелки — позиция, +/- — размер, R — сброс, Esc — выход",
                width / 2, height - 20, 0xFFFFFFFF);
    }

    /** График в рамке; starColor != 0 — звезда над наибольшим значением. */
    private void drawGraph(GuiGraphics graphics, List<Integer> values, int left, int width, int height,
                           int color, int starColor) {
        int top = 30;
        int bottom = height - 40;
        graphics.fill(left, top, left + width, bottom, 0xFF555555);
        if (values.isEmpty()) {
            return;
        }
        // Raising max to at least 1 avoids a division by zero when every value is 0.
        int max = Math.max(1, Collections.max(values));
        // With more values than pixels, width/size is 0, so step is kept at 1. Because x
        // multiplies before dividing, 300 values over 290 px still end at 330 + 299*290/300 = 619.
        int step = Math.max(1, width / values.size());
        for (int i = 0; i < values.size(); i++) {
            int x = left + i * width / values.size();
            // The top 12 px stay free for the star: at height 360 the maximum lands at y = 319 -
            // 278 = 41.
            int y = bottom - 1 - values.get(i) * (bottom - top - 12) / max;
            graphics.fill(x, y, x + step, y + 1, color);
            // indexOf gives the first match, so tied records get only one star. An all-zero list,
            // whose max was raised to 1, gets none.
            if (starColor != 0 && i == values.indexOf(max)) {
                graphics.drawString(font, "★", x + step / 2 - 3, y - 10, starColor);
            }
        }
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        switch (keyCode) {
            case GLFW.GLFW_KEY_LEFT -> move(-5, 0);
            case GLFW.GLFW_KEY_RIGHT -> move(5, 0);
            case GLFW.GLFW_KEY_UP -> move(0, -5);
            case GLFW.GLFW_KEY_DOWN -> move(0, 5);
            case GLFW.GLFW_KEY_EQUAL -> resize(0.1f);
            case GLFW.GLFW_KEY_MINUS -> resize(-0.1f);
            // R only changes values in memory; they are written to the file when the window
            // closes.
            case GLFW.GLFW_KEY_R -> {
                ComboConfig.resetPosition();
                ComboConfig.resetSize();
                ComboConfig.resetColors();
            }
            default -> {
                return super.keyPressed(keyCode, scanCode, modifiers);
            }
        }
        return true;
    }

    private static void move(int dx, int dy) {
        // Each axis is clamped on its own, so pressing past an edge keeps the offset at the bound.
        ComboConfig.setOffsetX(Math.max(ComboConfig.MIN_OFFSET_X, Math.min(ComboConfig.MAX_OFFSET_X, ComboConfig.getOffsetX() + dx)));
        ComboConfig.setOffsetY(Math.max(ComboConfig.MIN_OFFSET_Y, Math.min(ComboConfig.MAX_OFFSET_Y, ComboConfig.getOffsetY() + dy)));
    }

    private static void resize(float delta) {
        float scale = Math.round((ComboConfig.getScale() + delta) * 10) / 10f; // без ошибки float
        ComboConfig.setScale(Math.max(ComboConfig.MIN_SCALE, Math.min(ComboConfig.MAX_SCALE, scale)));
    }

    /** Закрытие окна сохраняет настройки. */
    @Override
    public void onClose() {
        ComboConfig.save();
        super.onClose();
    }
}
