/*
 * Registers the two buttons in separate one-button groups and gives the first custom text "3" and
 * the second a tooltip and the translated name "Home". It then opens a GuiContainer through
 * func_147108_a and draws a frame at mouse (5, 20). The recorded draw lines, each button's
 * recorded clicks and the areas JEI collects are printed in that order.
 */
package example;

import com.feed_the_beast.ftblib.client.SidebarButton;
import com.feed_the_beast.ftblib.client.SidebarButtonGroup;
import com.feed_the_beast.ftblib.client.SidebarButtonManager;
import com.feed_the_beast.ftblib.integration.JEIGlobalGuiHandler;
import com.feed_the_beast.ftblib.lib.icon.Icon;

import java.util.Collections;

import mezz.jei.gui.GuiScreenHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;

import org.lwjgl.input.Mouse;

/**
 * The example, run by Launch inside the launch: two FTB Library sidebar groups on a container screen,
 * one frame drawn with the mouse over the second group's button, a click there, and JEI's GUI
 * exclusion areas.
 */
public class Example {
    public static void main(String[] args) {
        SidebarButton settings = new SidebarButton("sidebar_button.settings", new Icon("ftblib:settings"));
        settings.setCustomTextHandler(() -> "3");
        SidebarButton home = new SidebarButton("sidebar_button.home", new Icon("ftblib:home"));
        home.setTooltipHandler(lines -> lines.add("Sends you home"));
        I18n.LANG.put("sidebar_button.home", "Home");
        // Each button gets its own group, so the two stack in separate slots; the matching test
        // expects them at 1,1 and 1,18.
        for (SidebarButton button : new SidebarButton[]{settings, home}) {
            SidebarButtonGroup group = new SidebarButtonGroup();
            group.getButtons().add(button);
            SidebarButtonManager.INSTANCE.groups.add(group);
        }

        Minecraft mc = Minecraft.func_71410_x();
        mc.func_147108_a(new GuiContainer());
        // The point (5, 20) lies inside the second slot, which spans x 1 to 16 and y 18 to 33, so
        // only "home" is hovered.
        Mouse.x = 5;
        Mouse.y = 20;
        mc.drawFrame(Mouse.x, Mouse.y, 0F);
        System.out.println("Drawn:");
        GlStateManager.DRAWN.forEach(line -> System.out.println("  " + line));

        // Button 0 must be held before func_146269_k runs, and Mouse.x and Mouse.y still point at
        // the home slot.
        Mouse.DOWN.add(0);
        mc.field_71462_r.func_146269_k();
        System.out.println("Clicked: settings " + settings.clicks + ", home " + home.clicks);

        // The helper's only global handler is FTB Library's, and it is asked while the container
        // is still the current screen.
        GuiScreenHelper jei = new GuiScreenHelper(Collections.singletonList(new JEIGlobalGuiHandler()));
        System.out.println("JEI exclusion areas: " + jei.getGuiExclusionAreas());
    }
}
