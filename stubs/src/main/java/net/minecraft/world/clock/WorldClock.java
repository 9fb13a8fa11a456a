// Stand-in for Minecraft, for Realtime Day. A clock that runs a day; the ServerClockManager keeps its state.
package net.minecraft.world.clock;

public final class WorldClock {
}
