// Stand-in for Minecraft, for Realtime Day. The server's clocks: their total ticks, and which of them are paused.
package net.minecraft.world.clock;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public final class ServerClockManager {
    private final Map<Holder<WorldClock>, Long> totalTicks = new HashMap<>();
    private final Map<Holder<WorldClock>, Boolean> paused = new HashMap<>();

    public ServerClockManager(Collection<Holder<WorldClock>> clocks) {
        clocks.forEach(clock -> totalTicks.put(clock, 0L));
    }

    public void tick() {
        totalTicks.replaceAll((clock, ticks) -> isPaused(clock) ? ticks : ticks + 1);
    }

    public void setPaused(Holder<WorldClock> clock, boolean pause) {
        paused.put(clock, pause);
    }

    public boolean isPaused(Holder<WorldClock> clock) {
        return paused.getOrDefault(clock, false);
    }

    public long getTotalTicks(Holder<WorldClock> clock) {
        return totalTicks.get(clock);
    }

    public void setTotalTicks(Holder<WorldClock> clock, long ticks) {
        totalTicks.put(clock, ticks);
    }
}
