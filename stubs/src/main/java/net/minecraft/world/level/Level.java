// Stand-in for Minecraft, for Realtime Day.
package net.minecraft.world.level;

/** A dimension of the world. */
public abstract class Level {
}
