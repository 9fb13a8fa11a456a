// Stand-in for Fabric API, for Realtime Day. The HUD elements in drawing order, the game's chat among them.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final List<Identifier> IDS = new ArrayList<>(List.of(VanillaHudElements.CHAT));
    /**
     * This chat element draws nothing, unlike the game's chat.
     */
    private static final List<HudElement> ELEMENTS = new ArrayList<>(List.of((graphics, deltaTracker) -> { }));

    private HudElementRegistry() {
    }

    public static void attachElementBefore(Identifier before, Identifier id, HudElement element) {
        int index = IDS.indexOf(before);
        IDS.add(index, id);
        ELEMENTS.add(index, element);
    }

    public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        ELEMENTS.forEach(element -> element.render(graphics, deltaTracker));
    }

    /** One element of the HUD. */
    @FunctionalInterface
    public interface HudElement {
        void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker);
    }
}
