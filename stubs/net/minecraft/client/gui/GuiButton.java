// Stand-in for Minecraft 1.12.2's GuiButton (not served): bounds, enabled and visible flags, drawing
// and the press test.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

public class GuiButton {
    public int field_146128_h;
    public int field_146129_i;
    public int field_146120_f;
    public int field_146121_g;
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;
    protected float field_73735_i;
    private final String displayString;

    public GuiButton(int id, int x, int y, int width, int height, String displayString) {
        field_146128_h = x;
        field_146129_i = y;
        field_146120_f = width;
        field_146121_g = height;
        this.displayString = displayString;
    }

    /** drawButton */
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        if (field_146125_m) {
            GlStateManager.draw("button " + displayString, field_146128_h, field_146129_i, field_146120_f, field_146121_g);
        }
    }

    /** mousePressed: an enabled, visible button takes a press inside its bounds. */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }
}
