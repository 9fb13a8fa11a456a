// Stand-in for Fabric Loader, for Realtime Day. A mod's main entrypoint, called once when the game loads it.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
