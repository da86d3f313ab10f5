/*
 * Counts a combo from client ticks by comparing the player's last-hit timestamp and hurtTime with
 * the values saved on the previous tick. A changed timestamp starts or extends the combo. A rise
 * in hurtTime ends it as broken, and TIMEOUT_TICKS ticks without a hit end it normally. Each end
 * passes the count to ComboHistoryManager.addCombo, and combo keeps its value afterwards so the
 * HUD can still show it.
 */
package com.example.combomod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

/**
 * Считает комбо — удары подряд. Урон обрывает комбо, 60 тиков без удара заканчивают его.
 */
public final class ComboManager {

    private ComboManager() {}

    public static final int TIMEOUT_TICKS = 60;

    private static int combo; // текущее или последнее комбо
    private static boolean active;
    private static boolean broken; // оборвано уроном
    private static LocalPlayer lastPlayer;
    private static int lastHitStamp;
    private static int lastHurtTime;
    private static int ticksSinceHit;

    public static void tick(Minecraft minecraft) {
        LocalPlayer player = minecraft.player;
        if (player == null) {
            return;
        }

        // hurtTime вырос — игрок получил урон
        if (player.hurtTime > lastHurtTime && active) {
            end(true);
        }
        lastHurtTime = player.hurtTime;

        int stamp = player.getLastHurtMobTimestamp();
        // Without this resync, the new player's different timestamp would count as a hit.
        if (player != lastPlayer) { // новый игрок после возрождения — не удар
            lastPlayer = player;
            lastHitStamp = stamp;
        }
        if (stamp != lastHitStamp) {
            lastHitStamp = stamp;
            if (!active) {
                active = true;
                broken = false;
                combo = 0;
            }
            combo++;
            ticksSinceHit = 0;
        } else if (active && ++ticksSinceHit >= TIMEOUT_TICKS) {
            end(false);
        }
    }

    private static void end(boolean byDamage) {
        active = false;
        broken = byDamage;
        ComboHistoryManager.addCombo(combo);
    }

    public static int getCombo() {
        return combo;
    }

    public static boolean isBroken() {
        return broken;
    }
}
