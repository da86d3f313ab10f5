// Заглушка Minecraft: игрок.
package net.minecraft.client.player;

/**
 * Never ticks itself; Main lowers hurtTime.
 */
public class LocalPlayer {
    public int tickCount;
    public int hurtTime;
    private int lastHurtMobTimestamp;

    public int getLastHurtMobTimestamp() {
        return lastHurtMobTimestamp;
    }

    public void hurtMob() {
        lastHurtMobTimestamp = tickCount;
    }
}
