// Заглушка Minecraft: клиент игры.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /**
     * Open screen kept on gui, not Minecraft.
     */
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public LocalPlayer player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
