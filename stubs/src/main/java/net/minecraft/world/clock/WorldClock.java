// Stand-in for Minecraft, for Realtime Day.
package net.minecraft.world.clock;

/** A clock that runs a day; its state is kept by the {@link ServerClockManager}. */
public final class WorldClock {
}
