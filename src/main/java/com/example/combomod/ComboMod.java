package com.example.combomod;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Главный класс мода (точка входа). Загружается только на стороне клиента
 * ({@code dist = Dist.CLIENT}).
 */
@Mod(value = ComboMod.MOD_ID, dist = Dist.CLIENT)
public class ComboMod {

    /**
     * The same id is used as the namespace for the key category and the HUD layer identifiers.
     */
    public static final String MOD_ID = "combo_mod";

    public ComboMod(IEventBus modEventBus) {
        // Подгружаем историю рекордов и настройки из файла (один раз при старте).
        ComboHistoryManager.load();
        // Both loads run before the listeners below are registered, so the first tick and HUD
        // render already see saved values.
        ComboConfig.load();

        // Регистрация клавиш происходит на шине МОДА (а не на общей шине игры).
        modEventBus.addListener(ComboModClient::registerKeyMappings);

        // Регистрация того, ЧТО рисуется поверх игры — на шине МОДА.
        modEventBus.addListener(ComboModClient::registerGuiLayers);

        // А вот "каждый тик" — это уже шина ИГРЫ, а не мода.
        NeoForge.EVENT_BUS.addListener(ComboModClient::onClientTick);
    }
}
