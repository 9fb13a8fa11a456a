// Stand-in for Minecraft, for Realtime Day. Keys of the registries.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Registries {
    public static final ResourceKey<?> DIMENSION = new ResourceKey<>(null, Identifier.fromNamespaceAndPath("minecraft", "dimension"));

    private Registries() {
    }
}
