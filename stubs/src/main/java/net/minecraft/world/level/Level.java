// Stand-in for Minecraft, for the Realtime Day mod: not the real game.
package net.minecraft.world.level;

/** A dimension of the world. */
public abstract class Level {
}
