// Stand-in for Minecraft 1.12.2's GuiScreen (not served), with the hooks Forge adds to it: a screen
// keeps its buttons, initialises, draws them and offers them clicks and mouse input.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<>();

    /** isShiftKeyDown: either shift key. */
    public static boolean func_146272_n() {
        return Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54);
    }

    /** setWorldAndResolution: clears the buttons and initialises, then Forge posts InitGuiEvent.Post. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, field_146292_n));
    }

    /** initGui */
    public void func_73866_w_() {
    }

    /** drawScreen: draws every button. */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : field_146292_n) {
            button.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
        }
    }

    /** mouseClicked: a left click goes to the first button that takes it. */
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0) {
            return;
        }
        for (GuiButton button : field_146292_n) {
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                return;
            }
        }
    }

    /** handleInput: Forge posts MouseInputEvent.Pre; unless it was canceled, each held button clicks at the pointer. */
    public void func_146269_k() {
        if (MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseInputEvent.Pre(this))) {
            return;
        }
        for (int button : Mouse.DOWN) {
            func_73864_a(Mouse.x, Mouse.y, button);
        }
    }
}
