// Stand-in for Fabric Loader, for Realtime Day.
package net.fabricmc.loader.api;

import java.nio.file.Path;

/** The loader: where mods keep their config. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The folder {@code config} under the working directory, as on a server. */
    public Path getConfigDir() {
        return Path.of("config");
    }
}
