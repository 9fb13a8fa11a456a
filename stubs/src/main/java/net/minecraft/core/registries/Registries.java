// Stand-in for Minecraft, for Realtime Day.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/** Keys of the registries. */
public final class Registries {
    public static final ResourceKey<Registry<Level>> DIMENSION = new ResourceKey<>(
            Identifier.fromNamespaceAndPath("minecraft", "root"), Identifier.fromNamespaceAndPath("minecraft", "dimension"));

    private Registries() {
    }
}
