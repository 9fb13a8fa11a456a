// Stand-in for Fabric Loader, for the Realtime Day mod: not the real loader.
package net.fabricmc.api;

/** A mod's main entrypoint, called once when the game loads it. */
public interface ModInitializer {
    void onInitialize();
}
