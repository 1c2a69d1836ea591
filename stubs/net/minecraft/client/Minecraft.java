// Stand-in for Minecraft 1.12.2's client (not served): the instance with its current screen, player,
// font renderer and settings, and the game loop's steps that open a screen and draw a frame.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.GameSettings;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public GuiScreen field_71462_r;
    public EntityPlayerSP field_71439_g = new EntityPlayerSP();
    public final FontRenderer field_71466_p = new FontRenderer();
    public final GameSettings field_71474_y = new GameSettings();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** displayGuiScreen: the screen becomes current and is laid out in the 854x480 window at GUI scale 2. */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) {
            screen.func_146280_a(this, 427, 240);
        }
    }

    /** One frame: the current screen draws, then Forge posts DrawScreenEvent.Post. */
    public void drawFrame(int mouseX, int mouseY, float partialTicks) {
        field_71462_r.func_73863_a(mouseX, mouseY, partialTicks);
        MinecraftForge.EVENT_BUS.post(
                new GuiScreenEvent.DrawScreenEvent.Post(field_71462_r, mouseX, mouseY, partialTicks));
    }
}
