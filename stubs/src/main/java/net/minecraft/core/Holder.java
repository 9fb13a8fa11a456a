// Stand-in for Minecraft, for Realtime Day. Holds a registry entry.
package net.minecraft.core;

public record Holder<T>(T value) {
}
