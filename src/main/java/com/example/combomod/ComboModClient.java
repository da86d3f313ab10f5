package com.example.combomod;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

import org.lwjgl.glfw.GLFW;

/**
 * Связывает вместе логику ({@link ComboManager}) и HUD ({@link ComboHud}).
 */
public final class ComboModClient {

    private ComboModClient() {
    }

    // Ссылка на кнопку — статическое поле, чтобы onClientTick мог каждый тик проверять нажатие.
    public static KeyMapping openHistoryKey;

    /**
     * Категория — группирует нашу кнопку в настройках управления со своим
     * заголовком. Категория задаётся как объект с идентификатором.
     */
    public static final KeyMapping.Category CATEGORY =
            new KeyMapping.Category(Identifier.fromNamespaceAndPath(ComboMod.MOD_ID, "main"));

    /**
     * Регистрируем кнопку открытия истории (по умолчанию C) на шине мода.
     */
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // openHistoryKey stays null until this event fires, and onClientTick checks for that.
        openHistoryKey = new KeyMapping(
                "key.combo_mod.open_history",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_C,
                CATEGORY
        );
        // Сначала регистрируем категорию, затем саму кнопку.
        event.registerCategory(CATEGORY);
        event.register(openHistoryKey);
    }

    /**
     * Регистрируем наш HUD как слой под чатом.
     */
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        // The HUD is drawn below the vanilla chat layer, so chat text renders over it.
        event.registerBelow(
                VanillaGuiLayers.CHAT,
                Identifier.fromNamespaceAndPath(ComboMod.MOD_ID, "combo_hud"),
                ComboHud::render
        );
    }

    /**
     * Каждый тик обновляем логику счётчика и открываем окно истории по нажатой клавише.
     * Регистрируем на шине игры ({@code NeoForge.EVENT_BUS}) — именно там
     * запускается ClientTickEvent.
     */
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        // Counter logic runs every tick, before key presses are handled and whether or not a
        // screen is open.
        ComboManager.tick(minecraft);

        // Обрабатываем все накопившиеся нажатия; окно открываем, только если другого экрана нет.
        while (openHistoryKey != null && openHistoryKey.consumeClick()) {
            // Once the first press opens the window, later presses in the same tick see a screen
            // and are dropped. Presses made while another screen is open are dropped too.
            if (minecraft.gui.screen() == null) {
                minecraft.gui.setScreen(new ComboHistoryScreen());
            }
        }
    }
}
