// Stand-in for Minecraft, for Realtime Day. The time between two frames.
package net.minecraft.client;

public interface DeltaTracker {
}
