// Stand-in for Minecraft, for Realtime Day.
package net.minecraft.world.level.dimension;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.world.clock.WorldClock;

/** What kind of dimension a level is: here only the clock that runs its day. */
public record DimensionType(Optional<Holder<WorldClock>> defaultClock) {
}
