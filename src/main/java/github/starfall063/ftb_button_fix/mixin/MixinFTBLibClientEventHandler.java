/*
 * Changes how FTB Library places its sidebar buttons on container screens. areButtonsVisible is
 * replaced by a rule that accepts any GuiContainer. A HEAD hook on onGuiInit takes over for
 * containers other than InventoryEffectRenderer: it cancels the original handler and adds a
 * CustomGuiButtonSidebarGroup through SidebarButtonSupport.addIfMissing. Non-container screens and
 * InventoryEffectRenderer screens still run the original onGuiInit.
 */
package github.starfall063.ftb_button_fix.mixin;

import com.feed_the_beast.ftblib.client.EnumSidebarButtonPlacement;
import com.feed_the_beast.ftblib.client.FTBLibClientConfig;
import com.feed_the_beast.ftblib.client.FTBLibClientEventHandler;
import com.feed_the_beast.ftblib.client.SidebarButtonManager;

import github.starfall063.ftb_button_fix.FTBButtonFix;
import github.starfall063.ftb_button_fix.client.CustomGuiButtonSidebarGroup;
import github.starfall063.ftb_button_fix.client.SidebarButtonSupport;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.InventoryEffectRenderer;
import net.minecraftforge.client.event.GuiScreenEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = FTBLibClientEventHandler.class, remap = false)
public class MixinFTBLibClientEventHandler {

    /**
     * @reason Buttons are visible on any GuiContainer while the action buttons
     * are not disabled and at least one sidebar group exists.
     */
    @Overwrite(remap = false)
    public static boolean areButtonsVisible(GuiScreen gui) {
        return FTBLibClientConfig.action_buttons != EnumSidebarButtonPlacement.DISABLED
                && gui instanceof GuiContainer
                && !SidebarButtonManager.INSTANCE.groups.isEmpty();
    }

    /**
     * Prevent the button from CustomGuiButtonSidebarGroup from being
     * added multiple times into a GUI screen.
     */
    @Inject(method = "onGuiInit", at = @At("HEAD"), cancellable = true, remap = false)
    private static void hookOnGuiInit(GuiScreenEvent.InitGuiEvent.Post event, CallbackInfo ci) {
        GuiScreen gui = event.getGui();

        // Order matters here: InventoryEffectRenderer extends GuiContainer, so testing it after
        // the container branch would cancel the original handler for those screens too.
        if (gui instanceof InventoryEffectRenderer) {
            return;
        }

        if (gui instanceof GuiContainer) {
            // Cancelling before the checks means the original handler is skipped even when they
            // return early. A DISABLED setting or an empty group set therefore leaves the
            // container with no sidebar button at all.
            ci.cancel();

            if (FTBLibClientConfig.action_buttons == EnumSidebarButtonPlacement.DISABLED) {
                return;
            }

            if (SidebarButtonManager.INSTANCE.groups.isEmpty()) {
                return;
            }

            try {
                SidebarButtonSupport.addIfMissing(
                        event.getButtonList(),
                        button -> button instanceof CustomGuiButtonSidebarGroup,
                        () -> new CustomGuiButtonSidebarGroup(gui));
            } catch (Exception e) {
                // Any exception from building or adding the button is logged and dropped, so GUI
                // init carries on without the button.
                FTBButtonFix.LOGGER.error("Error creating sidebar button", e);
            }
        }
    }
}
