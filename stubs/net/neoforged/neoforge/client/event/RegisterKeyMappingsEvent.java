// Заглушка NeoForge: регистрация клавиш.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public final List<KeyMapping> mappings = new ArrayList<>();

    public void registerCategory(KeyMapping.Category category) {
        // экрана управления в заглушке нет
    }

    public void register(KeyMapping mapping) {
        mappings.add(mapping);
    }
}
