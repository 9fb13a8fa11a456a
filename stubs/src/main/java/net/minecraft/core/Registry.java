// Stand-in for Minecraft, for Realtime Day.
package net.minecraft.core;

/** A registry of entries of one type. */
public interface Registry<T> {
}
