// Stand-in for Fabric Loader, for Realtime Day. The loader: where mods keep their config.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        // This is relative to the working directory; Fabric gives the game directory's config
        // folder.
        return Path.of("config");
    }
}
