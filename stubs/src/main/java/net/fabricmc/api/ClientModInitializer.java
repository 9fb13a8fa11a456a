// Stand-in for Fabric Loader, for the Realtime Day mod: not the real loader.
package net.fabricmc.api;

/** A mod's client entrypoint, called once when the client loads it. */
public interface ClientModInitializer {
    void onInitializeClient();
}
