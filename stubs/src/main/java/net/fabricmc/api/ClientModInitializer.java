// Stand-in for Fabric Loader, for Realtime Day. A mod's client entrypoint, called once when the client loads it.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
