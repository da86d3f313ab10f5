// Заглушка NeoForge: слои HUD игры (чат в заглушке ничего не рисует).
package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.Identifier;

public final class VanillaGuiLayers {
    public static final Identifier CHAT = Identifier.fromNamespaceAndPath("minecraft", "chat");
}
