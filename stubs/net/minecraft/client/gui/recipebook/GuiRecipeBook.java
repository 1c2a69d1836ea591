// Stand-in for Minecraft 1.12.2's recipe book panel (not served): whether it is shown.
package net.minecraft.client.gui.recipebook;

public class GuiRecipeBook {
    public boolean visible;

    /** isVisible */
    public boolean func_191878_b() {
        return visible;
    }
}
