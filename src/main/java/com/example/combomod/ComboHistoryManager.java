package com.example.combomod;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * История рекордов: в файле по строке на игровую сессию — её лучшее комбо.
 */
public final class ComboHistoryManager {

    private ComboHistoryManager() {}

    private static final Logger LOGGER = LogManager.getLogger("combo-mod");
    private static final String FILE_NAME = "combo-mod-history.txt";

    // Завершённые комбо этой сессии (график за сессию)
    private static final List<Integer> sessionCombos = new ArrayList<>();
    // Рекорды всех сессий, включая эту (график за всё время)
    private static final List<Integer> allTimeRecords = new ArrayList<>();
    private static int sessionBest = 0;

    private static boolean loaded = false;

    /** Загружает историю из файла (один раз при старте мода). */
    public static void load() {
        // Set before reading, so a failed or partial read is never retried, and later saves
        // overwrite the file with whatever was kept.
        if (loaded) {
            return;
        }
        loaded = true;

        Path path = getFilePath();
        if (!Files.exists(path)) {
            return; // файла ещё нет — история пуста
        }

        try {
            for (String line : Files.readAllLines(path, StandardCharsets.UTF_8)) {
                try {
                    // trim tolerates spaces and CRLF endings. A line that still isn't a number is
                    // dropped and disappears at the next save.
                    allTimeRecords.add(Integer.parseInt(line.trim()));
                } catch (NumberFormatException ignored) {
                    // битая строка в файле — пропускаем
                }
            }
        } catch (IOException e) {
            LOGGER.warn("Combo Mod: не удалось прочитать историю", e);
        }
    }

    /** Запоминает завершённое комбо; новый рекорд сессии сразу сохраняет. */
    public static void addCombo(int combo) {
        boolean first = sessionCombos.isEmpty();
        sessionCombos.add(combo);
        if (first) {
            allTimeRecords.add(combo);
        } else if (combo > sessionBest) {
            allTimeRecords.set(allTimeRecords.size() - 1, combo);
        } else {
            return;
        }
        sessionBest = combo;
        save();
    }

    private static void save() {
        Path path = getFilePath();
        try {
            Files.createDirectories(path.getParent());
            // Rewrites the whole file from the list each time, not an append.
            Files.write(path, allTimeRecords.stream().map(String::valueOf).toList(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOGGER.warn("Combo Mod: не удалось сохранить историю", e);
        }
    }

    private static Path getFilePath() {
        return FMLPaths.CONFIGDIR.get().resolve(FILE_NAME);
    }

    /**
     * Returns the field itself, not a copy, so callers see later additions.
     */
    public static List<Integer> getSessionCombos() {
        return sessionCombos;
    }

    public static List<Integer> getAllTimeRecords() {
        return allTimeRecords;
    }

    public static int getSessionBest() {
        return sessionBest;
    }
}
