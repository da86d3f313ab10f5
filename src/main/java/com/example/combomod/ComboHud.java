/*
 * Draws the current combo and the session record near the crosshair, moved by ComboConfig's offset
 * and scaled by its scale. The combo switches to the bad color once damage broke it, and it gets a
 * star while it equals the record.
 */
package com.example.combomod;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/**
 * Рисует комбо и рекорд сессии у прицела.
 */
public final class ComboHud {

    private ComboHud() {}

    public static void render(GuiGraphics graphics, DeltaTracker delta) {
        int combo = ComboManager.getCombo();
        if (combo == 0) {
            return; // ударов ещё не было
        }
        // The live combo is counted before it is saved to history, so the shown record can rise in
        // the middle of a combo.
        int record = Math.max(ComboHistoryManager.getSessionBest(), combo);
        Font font = Minecraft.getInstance().font;

        graphics.pose().pushMatrix();
        graphics.pose().translate(graphics.guiWidth() / 2f + ComboConfig.getOffsetX(),
                graphics.guiHeight() / 2f + ComboConfig.getOffsetY());
        graphics.pose().scale(ComboConfig.getScale());

        String count = String.valueOf(combo);
        graphics.drawCenteredString(font, count, 0, 0,
                ComboManager.isBroken() ? ComboConfig.getBadColor() : ComboConfig.getGoodColor());
        if (combo == record) {
            graphics.drawString(font, "★", font.width(count) / 2 + 2, 0, ComboConfig.getOnScreenStarColor());
        }
        // Цвет рекорда меняется каждые 5 ударов
        int colorIndex = Math.min(record / 5, ComboConfig.getBestColors().length - 1);
        // The index record/5 is capped at the last color: a record of 12 gives index 2 if at least
        // three colors exist, otherwise the last one.
        graphics.drawCenteredString(font, "Рекорд: " + record, 0, 10, ComboConfig.getBestColor(colorIndex));

        graphics.pose().popMatrix();
    }
}
