// Заглушка NeoForge: регистрация слоёв HUD. Слои игры заглушка не рисует,
// так что слои мода просто идут в порядке регистрации.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.GuiLayer;

public class RegisterGuiLayersEvent extends Event {
    public final List<GuiLayer> layers = new ArrayList<>();

    public void registerBelow(Identifier other, Identifier id, GuiLayer layer) {
        layers.add(layer);
    }
}
