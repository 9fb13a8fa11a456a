/*
 * Holds the mod's settings in static fields and keeps them in step with a pretty-printed JSON file
 * in the Fabric config directory. load resets every field to its default, writes a default file
 * when none exists, and otherwise copies and normalizes the values read into the nested Data
 * class. It then turns the timezone text into the cached zoneId. Each setter changes one field and
 * immediately calls save, so the file always matches memory. zoneId stays the system default until
 * load has run.
 */
package com.fenleto.realtimeday;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DateTimeException;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Loads and persists {@code config/realtimeday.json}.
 */
public final class ModConfig {
    /**
     * Pretty printing keeps the file easy to edit by hand, and with HTML escaping off, characters
     * such as '<' are written literally.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("realtimeday.json");

    private static final DateTimeFormatter FORMAT_24H = DateTimeFormatter.ofPattern("HH:mm");
    /**
     * The fixed US locale makes the "a" field print AM or PM whatever the default locale is.
     */
    private static final DateTimeFormatter FORMAT_12H = DateTimeFormatter.ofPattern("h:mm a", Locale.US);

    private static boolean enabled = true;
    private static boolean showHud = true;
    private static String hudTimeFormat = "24h";
    /**
     * A blank value means "use the system zone", as resolveZone and timezoneSetting treat it.
     */
    private static String timezone = "";
    private static int syncIntervalTicks = 20;
    private static List<String> dimensions = List.of("minecraft:overworld");
    /**
     * Derived from timezone by resolveZone; read directly by the server sync and by the HUD.
     */
    private static ZoneId zoneId = ZoneId.systemDefault();

    private ModConfig() {
    }

    /**
     * Resetting first means a reload never keeps values from an earlier load when the file is
     * empty, unreadable or missing keys.
     */
    static void load() {
        enabled = true;
        showHud = true;
        hudTimeFormat = "24h";
        timezone = "";
        syncIntervalTicks = 20;
        dimensions = List.of("minecraft:overworld");

        if (!Files.isRegularFile(PATH)) {
            save();
            resolveZone();
            return;
        }

        try (Reader reader = Files.newBufferedReader(PATH)) {
            // Keys absent from the JSON keep Data's initial values, and an empty file yields null,
            // which leaves the defaults set above.
            Data data = GSON.fromJson(reader, Data.class);
            if (data != null) {
                enabled = data.enabled;
                // Boxed so that an explicit JSON null also falls back to showing the HUD.
                showHud = data.showHud == null || data.showHud;
                hudTimeFormat = parseHudTimeFormat(data.hudTimeFormat);
                timezone = data.timezone != null ? data.timezone : "";
                // Values of zero or below are raised to 1; for example, -5 becomes 1, so sync runs
                // every tick.
                syncIntervalTicks = Math.max(1, data.syncIntervalTicks);
                // A null or empty list keeps the overworld-only default; otherwise an unmodifiable
                // copy replaces it.
                if (data.dimensions != null && !data.dimensions.isEmpty()) {
                    dimensions = List.copyOf(data.dimensions);
                }
            }
        } catch (IOException | JsonSyntaxException e) {
            RealtimeDay.LOGGER.warn("Failed to load Realtime Day config", e);
        }

        resolveZone();
    }

    static void save() {
        Data data = new Data();
        data.enabled = enabled;
        data.showHud = showHud;
        data.hudTimeFormat = hudTimeFormat;
        data.timezone = timezone;
        data.syncIntervalTicks = syncIntervalTicks;
        data.dimensions = new ArrayList<>(dimensions);

        try {
            // Creates the config directory if it is absent, so the first save can succeed.
            Files.createDirectories(PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(PATH)) {
                GSON.toJson(data, writer);
            }
        } catch (IOException e) {
            RealtimeDay.LOGGER.warn("Failed to save Realtime Day config", e);
        }
    }

    /**
     * Accepts aliases in any case and with padding. For example, " AMPM " becomes "12h" and "24"
     * becomes "24h". Blank input gives "24h" silently, and any other text gives "24h" with a
     * warning.
     */
    private static String parseHudTimeFormat(String value) {
        if (value == null || value.isBlank()) {
            return "24h";
        }
        String normalized = value.trim().toLowerCase(Locale.ROOT);
        if (normalized.equals("12h") || normalized.equals("12") || normalized.equals("ampm")) {
            return "12h";
        }
        if (normalized.equals("24h") || normalized.equals("24")) {
            return "24h";
        }
        RealtimeDay.LOGGER.warn("Invalid hudTimeFormat '{}', expected \"24h\" or \"12h\"; using 24h", value);
        return "24h";
    }

    /**
     * Blank text and ids that ZoneId.of rejects both end with the system default zone, so zoneId
     * is never null.
     */
    private static void resolveZone() {
        if (timezone == null || timezone.isBlank()) {
            zoneId = ZoneId.systemDefault();
            return;
        }
        try {
            zoneId = ZoneId.of(timezone.trim());
        } catch (DateTimeException e) {
            RealtimeDay.LOGGER.warn("Invalid timezone '{}', falling back to system default ({})",
                    timezone, ZoneId.systemDefault().getId());
            zoneId = ZoneId.systemDefault();
        }
    }

    static boolean isEnabled() {
        return enabled;
    }

    static boolean showHud() {
        return showHud;
    }

    static void setShowHud(boolean value) {
        showHud = value;
        save();
    }

    /**
     * Returns the new state so the caller can report it.
     */
    static boolean toggleShowHud() {
        showHud = !showHud;
        save();
        return showHud;
    }

    static String hudTimeFormat() {
        return hudTimeFormat;
    }

    static void setHudTimeFormat(String value) {
        hudTimeFormat = parseHudTimeFormat(value);
        save();
    }

    static DateTimeFormatter hudTimeFormatter() {
        return "12h".equals(hudTimeFormat) ? FORMAT_12H : FORMAT_24H;
    }

    static ZoneId zoneId() {
        return zoneId;
    }

    /**
     * Returns the configured text as written, or the resolved system zone id with a "(system)"
     * suffix when blank.
     */
    static String timezoneSetting() {
        return timezone != null && !timezone.isBlank() ? timezone : zoneId.getId() + " (system)";
    }

    static int syncIntervalTicks() {
        return syncIntervalTicks;
    }

    static List<String> dimensions() {
        return dimensions;
    }

    /**
     * Mirrors the JSON layout, and its initial values act as defaults for missing keys.
     */
    private static final class Data {
        boolean enabled = true;
        Boolean showHud = true;
        String hudTimeFormat = "24h";
        String timezone = "";
        int syncIntervalTicks = 20;
        List<String> dimensions = List.of("minecraft:overworld");
    }
}
