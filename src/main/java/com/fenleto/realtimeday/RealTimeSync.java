package com.fenleto.realtimeday;

import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.clock.ServerClockManager;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.Level;

/**
 * Drives each configured dimension's {@link WorldClock} from the real-world wall-clock time.
 */
final class RealTimeSync {
    /** Length of an in-game day in ticks. */
    private static final long DAY_LENGTH = 24000L;

    /**
     * Clocks this mod has paused; they must be unpaused again when dropped or disabled.
     */
    private static final Set<Holder<WorldClock>> managedClocks = Collections.newSetFromMap(new IdentityHashMap<>());

    private RealTimeSync() {
    }

    /**
     * Full reconcile, used on server start and reload. sync only revisits the clocks chosen here.
     */
    static void apply(MinecraftServer server) {
        ServerClockManager clocks = server.clockManager();

        if (!ModConfig.isEnabled()) {
            releaseManagedClocks(clocks);
            return;
        }

        Set<Holder<WorldClock>> active = resolveClocks(server);

        // Hand back any clocks we previously froze (e.g. their dimension was removed from config).
        for (Holder<WorldClock> clock : managedClocks) {
            if (!active.contains(clock)) {
                clocks.setPaused(clock, false);
            }
        }
        // The set is replaced only after the clocks left out have been unpaused.
        managedClocks.clear();
        managedClocks.addAll(active);

        long timeOfDay = realWorldTimeOfDay(ModConfig.zoneId());
        for (Holder<WorldClock> clock : active) {
            // Paused so the vanilla tick does not advance it between syncs; the time is set here
            // instead.
            clocks.setPaused(clock, true);
            long current = clocks.getTotalTicks(clock);
            long desired = alignToTimeOfDay(current, timeOfDay);
            if (desired != current) {
                clocks.setTotalTicks(clock, desired);
            }
        }
    }

    /**
     * Dimensions added to the config are not picked up until the next apply.
     */
    static void sync(MinecraftServer server) {
        if (!ModConfig.isEnabled() || managedClocks.isEmpty()) {
            return;
        }
        ServerClockManager clocks = server.clockManager();
        long timeOfDay = realWorldTimeOfDay(ModConfig.zoneId());
        for (Holder<WorldClock> clock : managedClocks) {
            // Keep the clock paused on every sync.
            clocks.setPaused(clock, true);
            long current = clocks.getTotalTicks(clock);
            long desired = alignToTimeOfDay(current, timeOfDay);
            if (desired != current) {
                clocks.setTotalTicks(clock, desired);
            }
        }
    }

    private static void releaseManagedClocks(ServerClockManager clocks) {
        for (Holder<WorldClock> clock : managedClocks) {
            clocks.setPaused(clock, false);
        }
        managedClocks.clear();
    }

    /**
     * Maps the real time of day onto a Minecraft time-of-day value (noon = 6000, day length = 24000).
     */
    static long realWorldTimeOfDay(ZoneId zoneId) {
        LocalTime now = LocalTime.now(zoneId);
        double seconds = now.toSecondOfDay() + now.getNano() / 1_000_000_000.0;
        // Worked example: 12:00 is 43200 s, which gives 12000 ticks, and minus 6000 gives 6000
        // (noon). 06:00 gives 0 and 00:00 gives 18000.
        long ticks = Math.round(seconds * DAY_LENGTH / 86400.0);
        // floorMod keeps the result in [0, 24000) when the subtraction goes negative.
        return Math.floorMod(ticks - 6000L, DAY_LENGTH);
    }

    /**
     * Moves {@code currentTotalTicks} within its day to {@code timeOfDay}, rolling over to the
     * next day when the target lies more than half a day behind.
     */
    static long alignToTimeOfDay(long currentTotalTicks, long timeOfDay) {
        // floorMod handles negative totals: -100 gives a time of day of 23900 and a day start of
        // -24000.
        long currentTod = Math.floorMod(currentTotalTicks, DAY_LENGTH);
        long dayStart = currentTotalTicks - currentTod;
        long desired = dayStart + timeOfDay;
        // A target more than half a day behind belongs to the next day.
        if (timeOfDay + DAY_LENGTH / 2 < currentTod) {
            desired += DAY_LENGTH;
        }
        return desired;
    }

    /**
     * Unloaded or unknown dimensions are skipped without a warning. Dimensions sharing one clock
     * collapse into a single entry.
     */
    private static Set<Holder<WorldClock>> resolveClocks(MinecraftServer server) {
        Set<Holder<WorldClock>> clocks = new HashSet<>();
        for (String dimensionId : ModConfig.dimensions()) {
            Identifier id = Identifier.tryParse(dimensionId);
            if (id == null) {
                RealtimeDay.LOGGER.warn("Invalid dimension id in Realtime Day config: {}", dimensionId);
                continue;
            }
            ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, id);
            ServerLevel level = server.getLevel(key);
            if (level != null) {
                level.dimensionType().defaultClock()
                        .ifPresentOrElse(clocks::add,
                                () -> RealtimeDay.LOGGER.warn("Dimension {} has no default clock; skipping", dimensionId));
            }
        }
        return clocks;
    }
}
