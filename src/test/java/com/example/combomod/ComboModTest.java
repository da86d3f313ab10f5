/*
 * Runs the mod end to end. Each launch starts Main in a separate JVM whose working directory is a
 * temp folder, feeds it commands on stdin, and checks the printed draw calls and the files written
 * under run/config. start requires exit code 0; file creates run/config first so a test can seed
 * history or config before a launch.
 */
package com.example.combomod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Каждый запуск клиента — в своём JVM и каталоге. */
class ComboModTest {

    @TempDir
    Path dir;

    private String start(String commands) throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
                .directory(dir.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        process.getOutputStream().write(commands.getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().close();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor());
        return out;
    }

    private Path file(String name) throws Exception {
        return Files.createDirectories(dir.resolve("run/config")).resolve("combo-mod-" + name + ".txt");
    }

    @Test
    void countsCombosAndKeepsRecords() throws Exception {
        String out = start("tick\nhit\ntick\nhit\ntick\nrender\nhurt\ntick\nrender\n"
                + "hit\ntick\ntick 59\nhit\ntick\ntick 60\nhit\ntick\nrender\n");
        // The same combo of 2 is drawn in the good color before the hurt and in the bad color
        // after damage ended it.
        assertTrue(out.contains("text \"2\" at 317,200 color 39D353"), out);
        assertTrue(out.contains("text \"2\" at 317,200 color E33E3E"), out);
        // 59 тиков без удара комбо не кончают, 60 — кончают
        assertTrue(out.endsWith("text \"1\" at 317,200 color 39D353\ntext \"Рекорд: 2\" at 293,210 color 8B5A2B\n"), out);
        // Only one line is written: the later combo of 2 ties the record, so addCombo does not
        // rewrite the file.
        assertEquals(List.of("2"), Files.readAllLines(file("history")));

        Files.writeString(file("history"), "2\nсломано\n");
        // Respawning must not count as a hit. The hurt then ends a combo of 1, and saving rewrites
        // the file without the broken line.
        start("tick\nhit\ntick\nrespawn\ntick\nhurt\ntick\n");
        assertEquals(List.of("2", "1"), Files.readAllLines(file("history")));
    }

    @Test
    void hudFollowsConfig() throws Exception {
        Files.writeString(file("config"),
                "hudOffsetX=10\nhudOffsetY=-20\nhudScale=2.0\ngoodColor=00ff00\nbadColor=zz\nbestColor2=123456\n");
        String out = start("tick\nhit\ntick 2\nhit\ntick 2\nhit\ntick 2\nhit\ntick 2\nhit\ntick\ntick 60\nrender\n"
                + "hit\ntick\nhurt\ntick\nrender\n");
        // Scale applies before the offset: "5", centred at -3, becomes -6 and plus 320+10 gives
        // 324; the label at y 10 lands at 160+20 = 180.
        assertEquals("text \"5\" at 324,160 color 00FF00\ntext \"★\" at 340,160 color FFD700\n"
                + "text \"Рекорд: 5\" at 276,180 color 123456\n"
                + "text \"1\" at 324,160 color E33E3E\ntext \"Рекорд: 5\" at 276,180 color 123456\n", out);
    }

    @Test
    void historyWindowShowsGraphsAndSetsUpHud() throws Exception {
        Files.writeString(file("history"), "4\n");
        Files.writeString(file("config"), "goodColor=00FF00\n");
        String out = start("key 67\ntick\nhit\ntick\ntick 60\nrender\n" + "key 262\nkey 265\n".repeat(40)
                + "key 61\n".repeat(12) + "key 45\nkey 256\nrender\n");
        assertTrue(out.contains("text \"История комбо\""), out);
        assertTrue(out.contains("color 39D353\n"), out);
        assertTrue(out.contains("color E3A83E\ntext \"★\" at 399,31 color B026FF"), out); // лучший рекорд — 4
        // The HUD is now at offset (150,-150) and scale 1.9: the label starts at 470 - 1.9*27 ≈
        // 419 and y 30 + 19 = 49.
        assertTrue(out.endsWith("Рекорд: 1\" at 419,49 color 8B5A2B\n"), out);
        List<String> saved = Files.readAllLines(file("config"));
        assertTrue(saved.containsAll(List.of("hudOffsetX=150", "hudOffsetY=-150", "hudScale=1.9", "goodColor=00FF00")), out);

        Files.writeString(file("history"), "1\n".repeat(300));
        out = start("key 67\ntick\nrender\nkey 82\nkey 256\n");
        assertTrue(out.contains("fill 619,41 to 620,42"), out);
        saved = Files.readAllLines(file("config"));
        // R restored the defaults and Esc saved them, so goodColor was overwritten as well.
        assertTrue(saved.containsAll(List.of("hudOffsetX=0", "hudOffsetY=20", "hudScale=1.0", "goodColor=39D353")), out);
    }
}
