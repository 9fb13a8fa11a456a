// Stand-in for Minecraft, for Realtime Day. A literal text, or a key translated from the loaded language.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public record Component(String text, boolean translated, Object... args) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, true, args);
    }

    public String getString() {
        return translated ? String.format(LANGUAGE.getOrDefault(text, text), args) : text;
    }
}
