// Stand-in for Fabric Loader, for Realtime Day.
package net.fabricmc.api;

/** A mod's client entrypoint, called once when the client loads it. */
public interface ClientModInitializer {
    void onInitializeClient();
}
