/*
 * Holds the HUD block's position, scale and colours as static state shared by the whole client,
 * backed by a key=value text file in the game's config directory. load fills the fields from that
 * file once, save writes every field back out, and the getters, setters and reset methods change
 * only the in-memory values in between. Colours are kept as ARGB ints but stored in the file as
 * six hex digits, so alpha is never saved and every loaded colour is opaque.
 */
package com.example.combomod;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Хранит настройки HUD: позицию блока, его размер и цвета.
 * Сохраняет их в текстовый файл в папке конфигов.
 */
public final class ComboConfig {

    private ComboConfig() {}

    /**
     * Used only to report a config file that could not be read or written; those errors are logged
     * and the game carries on.
     */
    private static final Logger LOGGER = LogManager.getLogger("combo-mod");
    /**
     * Resolved against the config directory in getFilePath, so the same name is used by both load
     * and save.
     */
    private static final String FILE_NAME = "combo-mod-config.txt";

    // === Значения по умолчанию (к ним возвращают методы сброса) ===
    public static final int DEFAULT_OFFSET_X = 0;
    public static final int DEFAULT_OFFSET_Y = 20;
    public static final float DEFAULT_SCALE = 1.0f;

    // Границы размера и смещения блока
    public static final float MIN_SCALE = 0.5f;
    public static final float MAX_SCALE = 2.0f;
    public static final int MIN_OFFSET_X = -150;
    public static final int MAX_OFFSET_X = 150;
    public static final int MIN_OFFSET_Y = -150;
    public static final int MAX_OFFSET_Y = 200;

    /**
     * These start at the defaults and keep them whenever the file is missing or lacks a key.
     */
    private static int offsetX = DEFAULT_OFFSET_X;
    private static int offsetY = DEFAULT_OFFSET_Y;
    private static float scale = DEFAULT_SCALE;

    // === Цвета счётчика ===
    public static final int DEFAULT_GOOD_COLOR = 0xFF39D353; // зелёный
    /**
     * Colour constants are ARGB with an alpha byte of FF, the same form parseColor produces.
     */
    public static final int DEFAULT_BAD_COLOR = 0xFFE33E3E;  // красный

    private static int goodColor = DEFAULT_GOOD_COLOR;
    private static int badColor = DEFAULT_BAD_COLOR;

    // Цвета по мере роста рекорда: [0] коричневый, [1] зелёный, [2] салатовый,
    // [3] красный, [4] бордовый, [5] чёрный
    public static final int[] DEFAULT_BEST_COLORS = {
            0xFF8B5A2B, 0xFF2E8B2E, 0xFFAEEA00, 0xFFE33E3E, 0xFF7B0323, 0xFF000000
    };
    /**
     * Cloned so that in-place edits through setBestColor or getBestColors never touch
     * DEFAULT_BEST_COLORS, which resetColors copies back from.
     */
    private static final int[] bestColors = DEFAULT_BEST_COLORS.clone();

    // Цвет линии графика за сессию (по умолчанию совпадает с goodColor).
    public static final int DEFAULT_SESSION_LINE_COLOR = DEFAULT_GOOD_COLOR;
    // Цвет линии графика за всё время.
    public static final int DEFAULT_ALL_TIME_LINE_COLOR = 0xFFE3A83E;
    // Цвета звёзд-рекордов: сессионная (на экране) и за всё время (в окне истории).
    public static final int DEFAULT_ON_SCREEN_STAR_COLOR = 0xFFFFD700; // золотой
    public static final int DEFAULT_ALL_TIME_STAR_COLOR = 0xFFB026FF; // фиолетовый

    private static int sessionLineColor = DEFAULT_SESSION_LINE_COLOR;
    private static int allTimeLineColor = DEFAULT_ALL_TIME_LINE_COLOR;
    private static int onScreenStarColor = DEFAULT_ON_SCREEN_STAR_COLOR;
    private static int allTimeStarColor = DEFAULT_ALL_TIME_STAR_COLOR;

    /**
     * Guards load; once set, later calls to load return at once.
     */
    private static boolean loaded = false;

    /** Загружает настройки из файла (вызывается один раз при старте мода). */
    public static void load() {
        if (loaded) {
            return;
        }
        // Set before the file is read, so a missing or unreadable file still counts as loaded and
        // is not retried.
        loaded = true;

        Path path = getFilePath();
        // A missing file leaves every default in place; the next save creates it.
        if (!Files.exists(path)) {
            return; // файла ещё нет — оставляем значения по умолчанию
        }

        try {
            List<String> lines = Files.readAllLines(path, StandardCharsets.UTF_8);
            for (String line : lines) {
                // Only the first '=' splits the line, and blank lines or lines with no '=' are
                // skipped. Keys that match nothing are ignored, and a key that appears twice keeps
                // its last value.
                int eq = line.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = line.substring(0, eq).trim();
                String value = line.substring(eq + 1).trim();
                // The catch is per line, so one bad value keeps that field's previous value and
                // the rest of the file is still read.
                try {
                    if (key.equals("hudOffsetX")) {
                        offsetX = Integer.parseInt(value);
                    } else if (key.equals("hudOffsetY")) {
                        offsetY = Integer.parseInt(value);
                    } else if (key.equals("hudScale")) {
                        scale = Float.parseFloat(value);
                    } else if (key.equals("goodColor")) {
                        goodColor = parseColor(value);
                    } else if (key.equals("badColor")) {
                        badColor = parseColor(value);
                    } else if (key.equals("sessionLineColor")) {
                        sessionLineColor = parseColor(value);
                    } else if (key.equals("allTimeLineColor")) {
                        allTimeLineColor = parseColor(value);
                    } else if (key.equals("onScreenStarColor")) {
                        onScreenStarColor = parseColor(value);
                    } else if (key.equals("allTimeStarColor")) {
                        allTimeStarColor = parseColor(value);
                    } else if (key.startsWith("bestColor")) {
                        // The number after the prefix is 1-based: "bestColor3" gives index 2.
                        // "bestColor0" gives -1 and an index of 6 or more is out of range, so both
                        // are skipped; a bare "bestColor" makes parseInt throw, and that line is
                        // dropped.
                        int index = Integer.parseInt(key.substring("bestColor".length())) - 1;
                        if (index >= 0 && index < bestColors.length) {
                            bestColors[index] = parseColor(value);
                        }
                    }
                } catch (NumberFormatException ignored) {
                    // битая строка в файле — пропускаем, оставляя прежнее значение
                }
            }
        } catch (IOException e) {
            LOGGER.warn("Combo Mod: не удалось прочитать конфиг", e);
        }
    }

    /** Разбирает цвет вида "RRGGBB" (без учёта регистра) в непрозрачный ARGB. */
    private static int parseColor(String hex) {
        // Parsed as a long so that six digits such as "FFFFFF" never overflow, then cast and ORed
        // with full alpha: "39D353" becomes 0xFF39D353. An eight-digit value keeps its low 32
        // bits, but its alpha is still forced to FF.
        return (int) Long.parseLong(hex, 16) | 0xFF000000;
    }

    /** Форматирует цвет ARGB в строку вида "RRGGBB". */
    private static String formatColor(int color) {
        // Drops the alpha byte and pads to six uppercase digits, e.g. 0xFF00A0FF becomes "00A0FF",
        // which parseColor reads back as the same colour.
        return String.format("%06X", color & 0x00FFFFFF);
    }

    /** Сохраняет текущие настройки в файл. */
    public static void save() {
        Path path = getFilePath();
        try {
            // Creates the config directory if needed so the write below does not fail on a fresh
            // install.
            if (path.getParent() != null) {
                Files.createDirectories(path.getParent());
            }
            List<String> lines = new ArrayList<>();
            lines.add("hudOffsetX=" + offsetX);
            lines.add("hudOffsetY=" + offsetY);
            // The float is written in Java's own text form, e.g. "1.0", which Float.parseFloat in
            // load reads back.
            lines.add("hudScale=" + scale);
            lines.add("goodColor=" + formatColor(goodColor));
            lines.add("badColor=" + formatColor(badColor));
            lines.add("sessionLineColor=" + formatColor(sessionLineColor));
            lines.add("allTimeLineColor=" + formatColor(allTimeLineColor));
            lines.add("onScreenStarColor=" + formatColor(onScreenStarColor));
            lines.add("allTimeStarColor=" + formatColor(allTimeStarColor));
            // Keys are numbered from 1, matching the minus one applied in load.
            for (int i = 0; i < bestColors.length; i++) {
                lines.add("bestColor" + (i + 1) + "=" + formatColor(bestColors[i]));
            }
            // TRUNCATE_EXISTING replaces the old contents completely, so the file holds exactly
            // the lines built above.
            Files.write(path, lines, StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            // On failure only a warning is logged; the in-memory values stay unchanged and can be
            // saved again later.
            LOGGER.warn("Combo Mod: не удалось сохранить конфиг", e);
        }
    }

    private static Path getFilePath() {
        // The directory comes from the mod loader's paths, so the file sits alongside the other
        // mods' configs.
        return FMLPaths.CONFIGDIR.get().resolve(FILE_NAME);
    }

    // === Геттеры и сеттеры ===

    public static int getOffsetX() {
        return offsetX;
    }

    /**
     * Setters and resets only change memory; nothing reaches the file until save is called.
     */
    public static void setOffsetX(int value) {
        offsetX = value;
    }

    public static int getOffsetY() {
        return offsetY;
    }

    public static void setOffsetY(int value) {
        offsetY = value;
    }

    public static float getScale() {
        return scale;
    }

    public static void setScale(float value) {
        scale = value;
    }

    /** Возвращает блок в позицию по умолчанию. */
    public static void resetPosition() {
        offsetX = DEFAULT_OFFSET_X;
        offsetY = DEFAULT_OFFSET_Y;
    }

    public static void resetSize() {
        scale = DEFAULT_SCALE;
    }

    public static int getGoodColor() {
        return goodColor;
    }

    public static void setGoodColor(int value) {
        goodColor = value;
    }

    public static int getBadColor() {
        return badColor;
    }

    public static void setBadColor(int value) {
        badColor = value;
    }

    /** Все настраиваемые цвета рекордов (массив изменяется на месте). */
    public static int[] getBestColors() {
        // Returns the live array, not a copy, so writes into it change the settings directly and
        // are written out by the next save.
        return bestColors;
    }

    public static int getBestColor(int index) {
        // Valid indexes are 0 to 5, the length of DEFAULT_BEST_COLORS; any other index throws
        // ArrayIndexOutOfBoundsException.
        return bestColors[index];
    }

    public static void setBestColor(int index, int value) {
        bestColors[index] = value;
    }

    public static int getSessionLineColor() {
        return sessionLineColor;
    }

    public static void setSessionLineColor(int value) {
        sessionLineColor = value;
    }

    public static int getAllTimeLineColor() {
        return allTimeLineColor;
    }

    public static void setAllTimeLineColor(int value) {
        allTimeLineColor = value;
    }

    public static int getOnScreenStarColor() {
        return onScreenStarColor;
    }

    public static void setOnScreenStarColor(int value) {
        onScreenStarColor = value;
    }

    public static int getAllTimeStarColor() {
        return allTimeStarColor;
    }

    public static void setAllTimeStarColor(int value) {
        allTimeStarColor = value;
    }

    /** Возвращает все цвета по умолчанию. */
    public static void resetColors() {
        goodColor = DEFAULT_GOOD_COLOR;
        badColor = DEFAULT_BAD_COLOR;
        sessionLineColor = DEFAULT_SESSION_LINE_COLOR;
        allTimeLineColor = DEFAULT_ALL_TIME_LINE_COLOR;
        onScreenStarColor = DEFAULT_ON_SCREEN_STAR_COLOR;
        allTimeStarColor = DEFAULT_ALL_TIME_STAR_COLOR;
        // Copies into the existing array instead of replacing it, so references already taken from
        // getBestColors keep seeing the current colours. Position and scale are left as they are.
        System.arraycopy(DEFAULT_BEST_COLORS, 0, bestColors, 0, bestColors.length);
    }
}
