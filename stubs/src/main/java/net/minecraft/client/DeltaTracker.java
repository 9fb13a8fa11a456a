// Stand-in for Minecraft, for Realtime Day.
package net.minecraft.client;

/** The time between two frames. */
public interface DeltaTracker {
}
