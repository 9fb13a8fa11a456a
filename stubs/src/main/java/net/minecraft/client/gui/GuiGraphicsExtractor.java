// Stand-in for Minecraft, for Realtime Day. Hands on each text drawn, with where and in what colour, as a line.
package net.minecraft.client.gui;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public record GuiGraphicsExtractor(Consumer<String> output) {
    public void text(Font font, Component text, int x, int y, int color) {
        output.accept(String.format("text \"%s\" at %d,%d colour #%08X", text.getString(), x, y, color));
    }
}
