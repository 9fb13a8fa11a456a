// Stand-in for Minecraft, for Realtime Day. What kind of dimension a level is: here only the clock that runs its day.
package net.minecraft.world.level.dimension;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.world.clock.WorldClock;

public record DimensionType(Optional<Holder<WorldClock>> defaultClock) {
}
