/*
 * Starts the example host once for all tests. Before each test it restores the client player, the
 * shown HUD and the default config. Tests then drive the mod through run() lines for commands,
 * ticks and HUD draws, and also call ModConfig and RealTimeSync directly. The server, its clock
 * manager and the overworld and end clocks are shared statics, so clock totals and pauses carry
 * from one test into the next unless a test sets them.
 */
package com.fenleto.realtimeday;

import static example.ExampleHost.run;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import com.google.gson.JsonParser;
import example.ExampleHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.clock.ServerClockManager;
import net.minecraft.world.clock.WorldClock;

/** Each job from the mod's start through the example host, then the rules that the jobs rest on. */
class RealtimeDayTest {
    /**
     * Resolved against the working directory, like the stub loader's config directory, so the
     * tests read and replace the file ModConfig itself writes.
     */
    private static final Path CONFIG = Path.of("config/realtimeday.json");
    private static final Minecraft CLIENT = Minecraft.getInstance();
    private static MinecraftServer server;
    private static ServerClockManager clocks;
    private static Holder<WorldClock> overworld;
    private static Holder<WorldClock> end;

    @BeforeAll
    static void start() throws Exception {
        server = ExampleHost.start();
        clocks = server.clockManager();
        List<Holder<WorldClock>> all = server.levels().values().stream()
                .flatMap(level -> level.dimensionType().defaultClock().stream()).toList();
        // The nether has no default clock, so the list holds two entries in the host's level
        // order: the overworld's, then the end's.
        overworld = all.get(0);
        end = all.get(1);
    }

    @BeforeEach
    void defaults() throws Exception {
        // The HUD test clears the player and hides the HUD, so both are put back here.
        CLIENT.player = "Player";
        CLIENT.gui.hud.hidden = false;
        // reload(null) only deletes the file before running the reload command, so each test
        // starts on the mod's defaults.
        reload(null);
    }

    @Test
    void loadingCallsBothEntrypoints() {
        // A server command and a client command both answering shows that start() ran both the
        // main and the client entrypoint.
        assertTrue(run("/realtimeday reload").startsWith("Realtime Day reloaded with timezone"));
        assertEquals("Realtime clock format: 24h\n", run("/realtimedayhud format"));
    }

    @Test
    void serverStartSyncsConfiguredClocks() {
        clocks.setPaused(overworld, false);
        clocks.setTotalTicks(overworld, 5000);
        // The listeners are fired again by hand: the overworld, set running at 5000, must come
        // back paused at real time, while the end, absent from the default dimensions, stays
        // running.
        ServerLifecycleEvents.SERVER_STARTED.listeners().forEach(listener -> listener.onServerStarted(server));
        assertSynced(overworld);
        assertFalse(clocks.isPaused(end));
    }

    @Test
    void ticksRealignEverySyncInterval() {
        // Setting the clock 5000 past its current total keeps it far outside the one-tick slack of
        // assertSynced.
        long off = clocks.getTotalTicks(overworld) + 5000;
        clocks.setPaused(overworld, false);
        clocks.setTotalTicks(overworld, off);
        // The test expects the sync count to restart at the reload in defaults(): with the default
        // interval of 20, ticks 1 to 19 leave the running clock alone and the 20th realigns it.
        run("tick 19");
        assertEquals(off + 19, clocks.getTotalTicks(overworld));
        run("tick 1");
        assertSynced(overworld);
    }

    @Test
    void reloadAnswersWithTheTimezone() throws Exception {
        assertEquals("Realtime Day reloaded with timezone +06:00\n", reload("{'timezone':'+06:00'}"));
    }

    @Test
    void missingConfigIsWrittenWithDefaults() throws Exception {
        Files.delete(CONFIG);
        ModConfig.load();
        assertEquals(JsonParser.parseString("{'enabled':true,'showHud':true,'hudTimeFormat':'24h','timezone':'',"
                + "'syncIntervalTicks':20,'dimensions':['minecraft:overworld']}"), JsonParser.parseString(Files.readString(CONFIG)));
    }

    @Test
    void hudCommandSetsAndSavesTheHud() {
        assertEquals("Realtime clock hidden\n", run("/realtimedayhud"));
        ModConfig.load();
        assertFalse(ModConfig.showHud());
        assertEquals("Realtime clock shown\n", run("/realtimedayhud"));
        assertEquals("Realtime clock hidden\n", run("/realtimedayhud off"));
        assertEquals("Realtime clock shown\n", run("/realtimedayhud on"));
        ModConfig.load();
        assertTrue(ModConfig.showHud());
        assertEquals("Realtime clock format set to 12h\n", run("/realtimedayhud format 12h"));
        assertEquals("Realtime clock format: 12h\n", run("/realtimedayhud format"));
        assertDrawn("h:mm a");
        assertEquals("Realtime clock format set to 24h\n", run("/realtimedayhud 24h"));
        ModConfig.load();
        assertEquals("24h", ModConfig.hudTimeFormat());
    }

    @Test
    void alignMovesWithinTheDayOrIntoTheNext() {
        // Each expected result is the nearer occurrence of the target time. 25000 is 1000 into its
        // day, so 5000 lies 4000 ahead at 29000. 44000 is 20000 in, so 1000 lies 5000 ahead at
        // 49000 rather than 19000 back. -23000 floors to 1000 in, so 500 lies 500 back at -23500.
        assertEquals(29000, RealTimeSync.alignToTimeOfDay(25000, 5000));
        assertEquals(25000, RealTimeSync.alignToTimeOfDay(29000, 1000));
        assertEquals(49000, RealTimeSync.alignToTimeOfDay(44000, 1000));
        assertEquals(-23500, RealTimeSync.alignToTimeOfDay(-23000, 500));
        // Six hours are 6000 ticks at 1000 an hour; floorMod keeps the check right when the +06:00
        // value has wrapped past the day's end, and one tick over is accepted.
        long sixHours = RealTimeSync.realWorldTimeOfDay(ZoneOffset.ofHours(6)) - RealTimeSync.realWorldTimeOfDay(ZoneOffset.UTC);
        assertTrue(Math.floorMod(sixHours - 6000, 24000) <= 1);
    }

    @Test
    void configRulesFallBackToSafeValues() throws Exception {
        for (String format : List.of("12", "ampm", " 12H ")) {
            load("{'hudTimeFormat':'" + format + "'}");
            assertEquals("12h", ModConfig.hudTimeFormat());
        }
        // Every value here is bad: the format falls back to 24h, the unknown zone to the system
        // default, an interval of 0 to 1 and the empty list to the overworld.
        load("{'hudTimeFormat':'noon','timezone':'Mars/Base','syncIntervalTicks':0,'dimensions':[]}");
        assertEquals("24h", ModConfig.hudTimeFormat());
        assertEquals(ZoneOffset.systemDefault(), ModConfig.zoneId());
        assertEquals(1, ModConfig.syncIntervalTicks());
        assertEquals(List.of("minecraft:overworld"), ModConfig.dimensions());
        // Unparsable JSON keeps the defaults, so the false in the broken text never takes effect.
        load("{'enabled':false,'showHud':");
        assertTrue(ModConfig.isEnabled() && ModConfig.showHud());
    }

    @Test
    void reloadHandsBackDroppedClocksAndSkipsBadDimensions() throws Exception {
        reload("{'dimensions':['minecraft:overworld','minecraft:the_end']}");
        assertTrue(clocks.isPaused(end));
        // Bad Id fails Identifier.tryParse and the nether has no clock, so both are skipped, while
        // the overworld, dropped from the list, is handed back unpaused.
        reload("{'dimensions':['Bad Id','minecraft:the_nether','minecraft:the_end']}");
        assertFalse(clocks.isPaused(overworld));
        assertSynced(end);
        assertEquals("Realtime Day reloaded; it is disabled\n", reload("{'enabled':false}"));
        // Once the mod is disabled, 30 ticks must add exactly 30 to the end clock, so it is
        // neither paused nor realigned.
        long endTicks = clocks.getTotalTicks(end);
        run("tick 30");
        assertEquals(endTicks + 30, clocks.getTotalTicks(end));
        // At permission level 0 the reload command's requirement fails, so the stub dispatcher
        // falls back to its root, which has no command, and throws.
        assertThrows(IllegalArgumentException.class, () -> ExampleHost.SERVER_COMMANDS.execute("realtimeday reload",
                new CommandSourceStack(server, 0, reply -> { })));
    }

    @Test
    void hudDrawsTheRealTimeUnlessOffHiddenOrWithoutPlayer() throws Exception {
        reload("{'timezone':'+06:00'}");
        assertDrawn("HH:mm");
        // A hidden HUD, the clock turned off and a missing player each leave the HUD output empty,
        // which run() reports as Nothing drawn.
        CLIENT.gui.hud.hidden = true;
        assertEquals("Nothing drawn\n", run("hud"));
        CLIENT.gui.hud.hidden = false;
        run("/realtimedayhud off");
        assertEquals("Nothing drawn\n", run("hud"));
        run("/realtimedayhud on");
        CLIENT.player = null;
        assertEquals("Nothing drawn\n", run("hud"));
    }

    private static void load(String json) throws Exception {
        // Single quotes are swapped for double quotes so the JSON can be written inside Java
        // strings. ModConfig.load is called directly, so no command runs.
        Files.writeString(CONFIG, json.replace('\'', '"'));
        ModConfig.load();
    }

    private static String reload(String json) throws Exception {
        // Deleting first means a null json leaves no file at all; the command's reply text is
        // returned.
        Files.deleteIfExists(CONFIG);
        if (json != null) {
            Files.writeString(CONFIG, json.replace('\'', '"'));
        }
        return run("/realtimeday reload");
    }

    /** The clock is paused at the real time of day, real 06:00 being 0, give or take a tick. */
    private static void assertSynced(Holder<WorldClock> clock) {
        // Ten ticks per 36 seconds turns 86400 seconds into 24000 ticks, and subtracting 6000 puts
        // 06:00 at 0: 12:00 is 43200 s, giving 12000 - 6000 = 6000, and 03:00 gives 3000 - 6000,
        // which wraps to 21000.
        long expected = Math.floorMod(LocalTime.now(ModConfig.zoneId()).toSecondOfDay() * 10 / 36 - 6000, 24000);
        assertTrue(clocks.isPaused(clock));
        // Adding 1 before floorMod accepts a difference of -1, 0 or 1 tick, and working modulo
        // 24000 ignores which day the total is on.
        assertTrue(Math.floorMod(expected - clocks.getTotalTicks(clock) + 1, 24000) <= 2);
    }

    private static void assertDrawn(String pattern) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern(pattern, Locale.US);
        // The time is read before and after drawing, so a minute that turns during the draw still
        // matches one of the two.
        String before = LocalTime.now(ModConfig.zoneId()).format(format);
        String drawn = run("hud");
        String time = drawn.contains(before) ? before : LocalTime.now(ModConfig.zoneId()).format(format);
        // At 6 pixels a character, the expected x puts the text's right edge 6 pixels in from the
        // 427-wide window, and y sits 6 above a 9-pixel line on the 240-high window: "14:05" gives
        // 427 - 30 - 6 = 391 and 240 - 9 - 6 = 225.
        assertEquals("text \"" + time + "\" at " + (421 - 6 * time.length()) + ",225 colour #FFE0E0E0\n", drawn);
    }
}
