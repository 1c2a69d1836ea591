// Stand-in for Minecraft 1.12.2's KeyBinding (not served), with Forge's isActiveAndMatches.
package net.minecraft.client.settings;

public class KeyBinding {
    private final int keyCode;

    public KeyBinding(int keyCode) {
        this.keyCode = keyCode;
    }

    /** Whether the binding is bound, to this key or mouse code (mouse button - 100). */
    public boolean isActiveAndMatches(int keyCode) {
        return keyCode != 0 && keyCode == this.keyCode;
    }
}
