// Stand-in for Fabric Loader, for Realtime Day.
package net.fabricmc.api;

/** A mod's main entrypoint, called once when the game loads it. */
public interface ModInitializer {
    void onInitialize();
}
