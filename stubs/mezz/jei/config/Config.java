// Stand-in for JEI's config (not served): whether cheat mode is on.
package mezz.jei.config;

public class Config {
    private static boolean cheatItemsEnabled;

    public static boolean isCheatItemsEnabled() {
        return cheatItemsEnabled;
    }

    public static void setCheatItemsEnabled(boolean enabled) {
        cheatItemsEnabled = enabled;
    }
}
