// Stand-in for Minecraft, for Realtime Day.
package net.minecraft.core;

/** Holds a registry entry. */
public record Holder<T>(T value) {
}
