// Заглушка клиента игры: делает за загрузчик и игру то, что нужно моду,
// и выполняет команды со стандартного ввода (см. README).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import com.example.combomod.ComboMod;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class Main {
    /**
     * Unlike the game's entry point, this opens no window: it builds a mod bus, constructs
     * ComboMod, posts the two registration events once, then runs one stdin command per line until
     * input ends.
     */
    public static void main(String[] args) throws IOException {
        // log4j-core нет: простой логгер log4j-api
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        IEventBus modBus = BusBuilder.builder().build();
        new ComboMod(modBus);
        RegisterKeyMappingsEvent keys = modBus.post(new RegisterKeyMappingsEvent());
        RegisterGuiLayersEvent layers = modBus.post(new RegisterGuiLayersEvent());
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player = new LocalPlayer();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            switch (words[0]) {
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        player.tickCount++;
                        player.hurtTime = Math.max(0, player.hurtTime - 1);
                        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
                    }
                }
                case "hit" -> player.hurtMob();
                case "hurt" -> player.hurtTime = 10;
                case "respawn" -> player = minecraft.player = new LocalPlayer();
                case "key" -> {
                    int code = Integer.parseInt(words[1]);
                    if (minecraft.gui.screen() != null) {
                        minecraft.gui.screen().keyPressed(code, 0, 0);
                    } else {
                        keys.mappings.forEach(key -> key.press(code));
                    }
                }
                case "render" -> {
                    GuiGraphics graphics = new GuiGraphics();
                    // Mod layers draw first, in registration order, then any open screen.
                    layers.layers.forEach(layer -> layer.render(graphics, new DeltaTracker() { }));
                    if (minecraft.gui.screen() != null) {
                        minecraft.gui.screen().render(graphics, 0, 0, 0);
                    }
                }
                default -> System.out.println("Неизвестная команда: " + line);
            }
        }
    }
}
