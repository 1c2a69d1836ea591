/*
 * Replaces FTB Library's JEI extra-area provider. On containers where areButtonsVisible holds, a
 * CustomGuiButtonSidebarGroup is added unless a custom group, or a button whose class
 * isLegacySidebarGroupClass accepts, is already present. The button list is then scanned: the
 * first custom group supplies its own exclusion areas. Failing that, a legacy group makes the
 * result come from exactOrFallback with lastDrawnArea; otherwise the result is empty.
 */
package github.starfall063.ftb_button_fix.mixin;

import com.feed_the_beast.ftblib.client.FTBLibClientEventHandler;

import github.starfall063.ftb_button_fix.client.CustomGuiButtonSidebarGroup;
import github.starfall063.ftb_button_fix.client.GuiScreenAccess;
import github.starfall063.ftb_button_fix.client.SidebarButtonSupport;

import java.awt.Rectangle;
import java.util.Collection;
import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Pseudo;

@Pseudo
@Mixin(targets = "com.feed_the_beast.ftblib.integration.JEIGlobalGuiHandler", remap = false)
public class MixinJEIGlobalGuiHandler {

    /**
     * @reason Add support for CustomGuiButtonSidebarGroup
     */
    @Overwrite(remap = false)
    public Collection<Rectangle> getGuiExtraAreas() {
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;

        // A null screen gives no areas and skips the button-list access below.
        if (screen == null) {
            return Collections.emptyList();
        }

        // For containers, hidden buttons yield no areas. Otherwise the custom button is ensured
        // first so the scan below finds it, unless FTB Library's own group is already there.
        if (screen instanceof GuiContainer) {
            // This calls areButtonsVisible as replaced in MixinFTBLibClientEventHandler, so any
            // GuiContainer qualifies unless buttons are DISABLED or no groups exist.
            if (!FTBLibClientEventHandler.areButtonsVisible(screen)) {
                return Collections.emptyList();
            }

            SidebarButtonSupport.addIfMissing(
                    GuiScreenAccess.getButtonList(screen),
                    button -> button instanceof CustomGuiButtonSidebarGroup
                            || SidebarButtonSupport.isLegacySidebarGroupClass(button.getClass().getName()),
                    () -> new CustomGuiButtonSidebarGroup(screen));
        }

        // Non-container screens skip the add step but are still scanned, so a group already in
        // their list is still used.
        boolean hasLegacySidebarGroup = false;
        for (GuiButton button : GuiScreenAccess.getButtonList(screen)) {
            if (button instanceof CustomGuiButtonSidebarGroup) {
                // Returns at the first custom group, so legacy groups found earlier in the list
                // are then ignored.
                return ((CustomGuiButtonSidebarGroup) button).getExclusionAreas(Minecraft.func_71410_x());
            }

            hasLegacySidebarGroup |= SidebarButtonSupport.isLegacySidebarGroupClass(button.getClass().getName());
        }

        // exactOrFallback receives an empty list as its first argument and
        // FTBLibClientEventHandler.lastDrawnArea as its second.
        return hasLegacySidebarGroup
                ? SidebarButtonSupport.exactOrFallback(
                        Collections.<Rectangle>emptyList(),
                        FTBLibClientEventHandler.lastDrawnArea)
                : Collections.<Rectangle>emptyList();
    }
}
