// Stand-in for Minecraft, for the Realtime Day mod: not the real game.
package net.minecraft.core;

/** Holds a registry entry. */
public record Holder<T>(T value) {
}
