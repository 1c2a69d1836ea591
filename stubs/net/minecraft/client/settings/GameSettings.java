// Stand-in for Minecraft 1.12.2's GameSettings (not served): the pick-block key, on the middle mouse
// button (-100 + 2) by default.
package net.minecraft.client.settings;

public class GameSettings {
    public final KeyBinding field_74322_I = new KeyBinding(-98);
}
