/*
 * Client entry point. It loads the shared static config, attaches the clock HUD, and registers the
 * local "/realtimedayhud" command. Run bare, the command toggles visibility; "on" and "off" set
 * it; "format" reports the current time format; "format 12h" and "format 24h", or the shorter
 * "12h" and "24h", change it. Every change goes through a ModConfig setter that saves the file, so
 * it persists. Feedback uses translation keys.
 */
package com.fenleto.realtimeday;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Client-side HUD and local toggle command (not a server reload).
 */
public final class RealtimeDayClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Loading here lets the HUD read visibility, format and zone before any world is joined.
        ModConfig.load();
        RealtimeHud.register();
        registerCommands();
    }

    /**
     * Builds identifiers in this mod's namespace, such as the HUD element id.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(RealtimeDay.MOD_ID, path);
    }

    private static void registerCommands() {
        // The "12h" and "24h" literals appear both under "format" and directly under the root, so
        // both spellings reach setFormat.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, buildContext) ->
                dispatcher.register(ClientCommands.literal("realtimedayhud")
                        .requires(FabricClientCommandSource::attended)
                        .executes(context -> toggleHud(context.getSource()))
                        .then(ClientCommands.literal("on")
                                .executes(context -> setHud(context.getSource(), true)))
                        .then(ClientCommands.literal("off")
                                .executes(context -> setHud(context.getSource(), false)))
                        .then(ClientCommands.literal("format")
                                .executes(context -> showFormat(context.getSource()))
                                .then(ClientCommands.literal("12h")
                                        .executes(context -> setFormat(context.getSource(), "12h")))
                                .then(ClientCommands.literal("24h")
                                        .executes(context -> setFormat(context.getSource(), "24h"))))
                        .then(ClientCommands.literal("12h")
                                .executes(context -> setFormat(context.getSource(), "12h")))
                        .then(ClientCommands.literal("24h")
                                .executes(context -> setFormat(context.getSource(), "24h")))));
    }

    private static int toggleHud(FabricClientCommandSource source) {
        // Flips and saves in one step, and the returned new state selects the message.
        boolean visible = ModConfig.toggleShowHud();
        source.sendFeedback(Component.translatable(visible
                ? "commands.realtimeday.hud.enabled"
                : "commands.realtimeday.hud.disabled"));
        return 1;
    }

    private static int setHud(FabricClientCommandSource source, boolean visible) {
        // The value is saved to the config file before feedback is sent.
        ModConfig.setShowHud(visible);
        source.sendFeedback(Component.translatable(visible
                ? "commands.realtimeday.hud.enabled"
                : "commands.realtimeday.hud.disabled"));
        return 1;
    }

    /**
     * Reads the current setting without changing it.
     */
    private static int showFormat(FabricClientCommandSource source) {
        source.sendFeedback(Component.translatable("commands.realtimeday.hud.format.current",
                ModConfig.hudTimeFormat()));
        return 1;
    }

    /**
     * format is always one of the literals "12h" or "24h".
     */
    private static int setFormat(FabricClientCommandSource source, String format) {
        ModConfig.setHudTimeFormat(format);
        // Echoes the normalized value stored in ModConfig rather than the raw argument.
        source.sendFeedback(Component.translatable("commands.realtimeday.hud.format.set",
                ModConfig.hudTimeFormat()));
        return 1;
    }
}
