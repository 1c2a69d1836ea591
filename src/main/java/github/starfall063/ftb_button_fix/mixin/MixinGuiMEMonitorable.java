/*
 * Post-processes the exclusion rectangles that GuiMEMonitorable reports to JEI. It counts the
 * CustomGuiButtonSidebarGroup buttons that SidebarButtonSupport.isCountedByAeuSidebar accepts,
 * judged by each button's field_146124_l and field_146128_h and the container's getGuiLeft(). The
 * original list and that count go to trimForeignButtonContribution, and its result replaces the
 * return value.
 */
package github.starfall063.ftb_button_fix.mixin;

import github.starfall063.ftb_button_fix.client.CustomGuiButtonSidebarGroup;
import github.starfall063.ftb_button_fix.client.GuiScreenAccess;
import github.starfall063.ftb_button_fix.client.SidebarButtonSupport;

import java.awt.Rectangle;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "appeng.client.gui.implementations.GuiMEMonitorable", remap = false)
public abstract class MixinGuiMEMonitorable {
	@Inject(method = "getJEIExclusionArea", at = @At("RETURN"), cancellable = true, remap = false)
	private void removeFtbButtonFromAeuCount(final CallbackInfoReturnable<List<Rectangle>> cir) {
		GuiContainer container = (GuiContainer) (Object) this;
		// When no button qualifies, this stays zero and the list still passes through
		// trimForeignButtonContribution.
		int foreignCount = 0;
		for (GuiButton button : GuiScreenAccess.getButtonList(container)) {
			if (button instanceof CustomGuiButtonSidebarGroup
					&& SidebarButtonSupport.isCountedByAeuSidebar(
							button.field_146124_l,
							button.field_146128_h,
							container.getGuiLeft())) {
				foreignCount++;
			}
		}

		cir.setReturnValue(SidebarButtonSupport.trimForeignButtonContribution(
				cir.getReturnValue(),
				foreignCount));
	}
}
