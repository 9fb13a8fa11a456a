// Stand-in for Minecraft, for Realtime Day. The client: its player, HUD, font and window.
package net.minecraft.client;

import net.minecraft.client.gui.Font;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Gui gui = new Gui();
    public final Font font = new Font();
    public Object player;
    public Window window = new Window(0, 0);

    private Minecraft() {
    }

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    /** The in-game screen. */
    public static final class Gui {
        public final Hud hud = new Hud();
    }

    /** The HUD, which the player can hide. */
    public static final class Hud {
        public boolean hidden;

        public boolean isHidden() {
            return hidden;
        }
    }

    /** The window, measured in gui-scaled pixels. */
    public record Window(int getGuiScaledWidth, int getGuiScaledHeight) {
    }
}
