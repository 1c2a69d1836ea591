// Stand-in for FTB Library's client event handler (not served): it adds FTB Library's own sidebar group
// to the inventory screens, and keeps the area that group was last drawn in.
package com.feed_the_beast.ftblib.client;

import java.awt.Rectangle;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.InventoryEffectRenderer;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = "ftblib", value = Side.CLIENT)
public class FTBLibClientEventHandler {
    public static Rectangle lastDrawnArea = new Rectangle();

    public static boolean areButtonsVisible(GuiScreen gui) {
        return FTBLibClientConfig.action_buttons != EnumSidebarButtonPlacement.DISABLED
                && gui instanceof InventoryEffectRenderer && !SidebarButtonManager.INSTANCE.groups.isEmpty();
    }

    @SubscribeEvent
    public static void onGuiInit(GuiScreenEvent.InitGuiEvent.Post event) {
        if (areButtonsVisible(event.getGui())) {
            event.getButtonList().add(new GuiButtonSidebarGroup());
        }
    }

    /** FTB Library's own sidebar group. */
    public static class GuiButtonSidebarGroup extends GuiButton {
        public GuiButtonSidebarGroup() {
            super(495829, 0, 0, 0, 0, "");
        }
    }
}
