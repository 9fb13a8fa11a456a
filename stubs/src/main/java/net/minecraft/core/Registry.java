// Stand-in for Minecraft, for the Realtime Day mod: not the real game.
package net.minecraft.core;

/** A registry of entries of one type. */
public interface Registry<T> {
}
