// Stand-in for Minecraft, for Realtime Day.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

/** A text: literal, or a key translated from the loaded language with its %s arguments. */
public record Component(String text, boolean translated, Object... args) {
    /** The loaded language: each key's text, as in a mod's assets/<id>/lang/en_us.json. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, true, args);
    }

    /** The text, or for a key with no entry the key itself. */
    public String getString() {
        return translated ? String.format(LANGUAGE.getOrDefault(text, text), args) : text;
    }
}
