// Stand-in for Minecraft 1.12.2's GuiContainer (not served): a 176x166 container centred on the screen.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;

public class GuiContainer extends GuiScreen {
    protected int field_147003_i;
    protected int field_147009_r;

    @Override
    public void func_73866_w_() {
        field_147003_i = (field_146294_l - 176) / 2;
        field_147009_r = (field_146295_m - 166) / 2;
    }

    public int getGuiLeft() {
        return field_147003_i;
    }

    public int getGuiTop() {
        return field_147009_r;
    }
}
