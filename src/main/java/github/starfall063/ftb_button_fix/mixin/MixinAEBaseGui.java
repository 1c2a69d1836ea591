/*
 * Runs at the start of every drawScreen and mouseClicked call of the appeng AEBaseGui screen. Both
 * hooks feed the same static helper. That helper hands the screen's button list to
 * SidebarButtonSupport.addIfMissing, together with a predicate matching
 * CustomGuiButtonSidebarGroup and a supplier that builds one for this container. @Pseudo lets the
 * mixin apply by class name without that class being on the compile path.
 */
package github.starfall063.ftb_button_fix.mixin;

import com.feed_the_beast.ftblib.client.EnumSidebarButtonPlacement;
import com.feed_the_beast.ftblib.client.FTBLibClientConfig;
import com.feed_the_beast.ftblib.client.SidebarButtonManager;

import github.starfall063.ftb_button_fix.client.CustomGuiButtonSidebarGroup;
import github.starfall063.ftb_button_fix.client.GuiScreenAccess;
import github.starfall063.ftb_button_fix.client.SidebarButtonSupport;

import net.minecraft.client.gui.inventory.GuiContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "appeng.client.gui.AEBaseGui", remap = false)
public abstract class MixinAEBaseGui {
	@Inject(method = "drawScreen", at = @At("HEAD"), remap = false)
	private void restoreSidebarButtonBeforeDraw(final int mouseX, final int mouseY, final float partialTicks, final CallbackInfo ci) {
		// The cast through Object is needed because the mixin class does not itself extend
		// GuiContainer; it assumes the target screen does at runtime.
		ensureSidebarButton((GuiContainer) (Object) this);
	}

	@Inject(method = "mouseClicked", at = @At("HEAD"), remap = false)
	private void restoreSidebarButtonBeforeInput(final int mouseX, final int mouseY, final int mouseButton, final CallbackInfo ci) {
		ensureSidebarButton((GuiContainer) (Object) this);
	}

	private static void ensureSidebarButton(final GuiContainer container) {
		// Returning early leaves the button list untouched under the same two conditions that
		// areButtonsVisible rejects in MixinFTBLibClientEventHandler.
		if (FTBLibClientConfig.action_buttons == EnumSidebarButtonPlacement.DISABLED
				|| SidebarButtonManager.INSTANCE.groups.isEmpty()) {
			return;
		}

		SidebarButtonSupport.addIfMissing(
				GuiScreenAccess.getButtonList(container),
				button -> button instanceof CustomGuiButtonSidebarGroup,
				() -> new CustomGuiButtonSidebarGroup(container));
	}
}
