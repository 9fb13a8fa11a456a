// Stand-in for Minecraft, for the Realtime Day mod: not the real game.
package net.minecraft.client;

/** The time between two frames. */
public interface DeltaTracker {
}
