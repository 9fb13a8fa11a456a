/*
 * Draws the real-world time in the bottom-right corner of the screen, registered just before the
 * vanilla chat layer. Each frame reads visibility, zone and formatter from ModConfig, so command
 * changes show up at once.
 */
package com.fenleto.realtimeday;

import java.time.LocalTime;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/**
 * Small bottom-right HUD showing the current real-world local time.
 */
final class RealtimeHud {
    private static final int MARGIN = 6;
    /**
     * ARGB colour with alpha FF, which makes it fully opaque.
     */
    private static final int COLOR = 0xFFE0E0E0;

    private RealtimeHud() {
    }

    static void register() {
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                RealtimeDayClient.id("realtime_clock"),
                RealtimeHud::render
        );
    }

    private static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        if (!ModConfig.showHud()) {
            return;
        }

        Minecraft client = Minecraft.getInstance();
        // Skips drawing when no player exists or the HUD is hidden.
        if (client.player == null || client.gui.hud.isHidden()) {
            return;
        }

        String time = LocalTime.now(ModConfig.zoneId()).format(ModConfig.hudTimeFormatter());
        Component label = Component.literal(time);
        int textWidth = client.font.width(label);
        // Right-aligns the text: with a scaled width of 480 and text 30 wide, x = 480 - 30 - 6 =
        // 444.
        int x = client.getWindow().getGuiScaledWidth() - textWidth - MARGIN;
        // Places the baseline row one line height plus the margin above the bottom edge.
        int y = client.getWindow().getGuiScaledHeight() - client.font.lineHeight - MARGIN;

        graphics.text(client.font, label, x, y, COLOR);
    }
}
