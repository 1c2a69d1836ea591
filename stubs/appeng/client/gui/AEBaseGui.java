// Stand-in for Applied Energistics 2's screen base class (not served): its screens draw and take clicks
// through their own drawScreen and mouseClicked.
package appeng.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;

public class AEBaseGui extends GuiContainer {
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        drawScreen(mouseX, mouseY, partialTicks);
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        mouseClicked(mouseX, mouseY, mouseButton);
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }
}
