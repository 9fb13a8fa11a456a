// Stand-in for Minecraft, for Realtime Day.
package net.minecraft.world.clock;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;

/** The server's clocks: their total ticks, and which of them are paused. */
public final class ServerClockManager {
    private final Map<Holder<WorldClock>, Long> totalTicks = new LinkedHashMap<>();
    private final Set<Holder<WorldClock>> paused = new HashSet<>();

    public ServerClockManager(Collection<Holder<WorldClock>> clocks) {
        clocks.forEach(clock -> totalTicks.put(clock, 0L));
    }

    /** Adds one tick to every clock that is not paused. */
    public void tick() {
        totalTicks.replaceAll((clock, ticks) -> paused.contains(clock) ? ticks : ticks + 1);
    }

    public void setPaused(Holder<WorldClock> clock, boolean pause) {
        if (pause) {
            paused.add(clock);
        } else {
            paused.remove(clock);
        }
    }

    public boolean isPaused(Holder<WorldClock> clock) {
        return paused.contains(clock);
    }

    public long getTotalTicks(Holder<WorldClock> clock) {
        return totalTicks.get(clock);
    }

    public void setTotalTicks(Holder<WorldClock> clock, long ticks) {
        totalTicks.put(clock, ticks);
    }
}
