// Заглушка NeoForge: папки игры, здесь — run/ в рабочем каталоге.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        // Relative to the working directory, not the game directory as in real FMLPaths.
        return Path.of("run", "config");
    }
}
