// Stand-in for Minecraft, for Realtime Day. A dimension on the server.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public record ServerLevel(DimensionType dimensionType) implements Level {
}
