// Stand-in for Minecraft 1.12.2's I18n (not served): LANG holds the loaded language's entries, and a
// key without one stands for itself, as in the game.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;

public class I18n {
    public static final Map<String, String> LANG = new HashMap<>();

    /** format */
    public static String func_135052_a(String key, Object... parameters) {
        return String.format(LANG.getOrDefault(key, key), parameters);
    }
}
