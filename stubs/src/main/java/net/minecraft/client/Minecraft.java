// Stand-in for Minecraft, for Realtime Day.
package net.minecraft.client;

import net.minecraft.client.gui.Font;

/** The client: its player, HUD, font and window. */
public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Gui gui = new Gui();
    public final Font font = new Font();
    /** The player in the world, or null when there is none. */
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
    public record Window(int width, int height) {
        public int getGuiScaledWidth() {
            return width;
        }

        public int getGuiScaledHeight() {
            return height;
        }
    }
}
