// Stand-in for Minecraft, for Realtime Day.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/** The key of an entry in a registry. */
public record ResourceKey<T>(Identifier registry, Identifier location) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new ResourceKey<>(registry.location(), location);
    }
}
