// Stand-in for Minecraft, for Realtime Day.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

/** A dimension on the server. */
public final class ServerLevel extends Level {
    private final DimensionType dimensionType;

    public ServerLevel(DimensionType dimensionType) {
        this.dimensionType = dimensionType;
    }

    public DimensionType dimensionType() {
        return dimensionType;
    }
}
