/*
 * Adjusts the JEI bookmark grid with navigation in two places. During updateBounds, the navigation
 * area is moved down to avoid the exclusion areas, with the aeu sidebar areas taken out first. For
 * handleMouseClicked, a HEAD hook records the ingredient under the mouse and the player's
 * func_70445_o() stack. A RETURN hook then uses those values to give a cheat item and reports the
 * click as handled. The two unique fields carry that state from the HEAD hook to the RETURN hook
 * of the same click.
 */
package github.starfall063.ftb_button_fix.mixin;

import github.starfall063.ftb_button_fix.client.SidebarButtonSupport;

import java.awt.Rectangle;
import java.util.Collection;

import mezz.jei.config.Config;
import mezz.jei.gui.GuiScreenHelper;
import mezz.jei.input.IClickedIngredient;
import mezz.jei.util.CommandUtil;
import mezz.jei.util.MathUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "mezz.jei.gui.overlay.bookmarks.BookmarkGridWithNavigation", remap = false)
public abstract class MixinBookmarkGridWithNavigation {
	/**
	 * Starts as field_190927_a so the RETURN hook never reads null, even before any click has been
	 * captured.
	 */
	@Unique
	private ItemStack ftbButtonFix$heldStackBeforeNativeBookmarkClick = ItemStack.field_190927_a;

	/**
	 * Fallback for the RETURN hook, which passes both this and the ingredient found at return time
	 * to preferCurrentOrCaptured.
	 */
	@Unique
	private IClickedIngredient<?> ftbButtonFix$clickedIngredientBeforeNativeBookmarkClick;

	@Shadow
	private GuiScreenHelper guiScreenHelper;

	@Shadow
	public abstract IClickedIngredient<?> getIngredientUnderMouse(int mouseX, int mouseY);

	@Redirect(
			method = "updateBounds",
			at = @At(
					value = "INVOKE",
					target = "Lmezz/jei/util/MathUtil;moveDownToAvoidIntersection(Ljava/util/Collection;Ljava/awt/Rectangle;)Ljava/awt/Rectangle;"),
			remap = false)
	private Rectangle keepBookmarkNavigationBelowFtbButtons(
			final Collection<Rectangle> exclusionAreas,
			final Rectangle navigationArea) {
		// Only the aeu sidebar areas are removed, so the navigation still moves down past every
		// other exclusion area it is given.
		Collection<Rectangle> relevantAreas = SidebarButtonSupport.withoutAreas(
				exclusionAreas,
				SidebarButtonSupport.aeuSidebarAreas(Minecraft.func_71410_x().field_71462_r));
		return MathUtil.moveDownToAvoidIntersection(relevantAreas, navigationArea);
	}

	@Inject(method = "handleMouseClicked", at = @At("HEAD"), remap = false)
	private void captureHeldStackBeforeNativeBookmarkClick(
			final int mouseX,
			final int mouseY,
			final int mouseButton,
			final CallbackInfoReturnable<Boolean> cir) {
		this.ftbButtonFix$clickedIngredientBeforeNativeBookmarkClick = this.getIngredientUnderMouse(mouseX, mouseY);
		final EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
		// Without a player, field_190927_a is stored so the RETURN hook cannot reuse a stack left
		// over from an earlier click.
		this.ftbButtonFix$heldStackBeforeNativeBookmarkClick = player == null
				? ItemStack.field_190927_a
				: player.field_71071_by.func_70445_o();
	}

	@Inject(method = "handleMouseClicked", at = @At("RETURN"), cancellable = true, remap = false)
	private void giveCheatItemFromBookmark(
			final int mouseX,
			final int mouseY,
			final int mouseButton,
			final CallbackInfoReturnable<Boolean> cir) {
		final boolean originalHandled = cir.getReturnValue();
		final boolean excluded = this.guiScreenHelper.isInGuiExclusionArea(mouseX, mouseY);
		final IClickedIngredient<?> currentHit = this.getIngredientUnderMouse(mouseX, mouseY);

		// With cheat mode off, or a click inside a GUI exclusion area, the native result stands
		// unchanged.
		if (!Config.isCheatItemsEnabled() || excluded) {
			return;
		}

		final Minecraft minecraft = Minecraft.func_71410_x();
		final EntityPlayerSP player = minecraft.field_71439_g;
		if (player == null) {
			return;
		}
		// Buttons 0 and 1 always pass. Any other button passes only if key binding field_74322_I
		// matches mouseButton - 100, the offset key bindings use for mouse buttons; for example,
		// button 2 is checked as key code -98.
		if (mouseButton != 0 && mouseButton != 1 && !minecraft.field_71474_y.field_74322_I.isActiveAndMatches(mouseButton - 100)) {
			return;
		}

		final ItemStack heldStack = this.ftbButtonFix$heldStackBeforeNativeBookmarkClick;
		// Counts as a native delete when native handling returned true, the captured stack was not
		// func_190926_b() at HEAD, and the player's stack is func_190926_b() now. The click is
		// then left as native handling finished it.
		final boolean nativeDeleteHandled = originalHandled
				&& !heldStack.func_190926_b()
				&& player.field_71071_by.func_70445_o().func_190926_b();

		if (nativeDeleteHandled) {
			return;
		}

		final IClickedIngredient<?> clicked = SidebarButtonSupport.preferCurrentOrCaptured(
				currentHit,
				this.ftbButtonFix$clickedIngredientBeforeNativeBookmarkClick);
		if (clicked == null) {
			return;
		}

		// The stack captured at HEAD is offered first. If that gives a func_190926_b() stack,
		// getCheatItemStack is tried; if both do, nothing is given.
		ItemStack itemStack = clicked.replaceWithCheatItemStack(heldStack);
		if (itemStack.func_190926_b()) {
			itemStack = clicked.getCheatItemStack();
		}

		if (itemStack.func_190926_b()) {
			return;
		}

		// mouseButton is passed to giveStack unchanged. Setting true afterwards reports the click
		// as consumed to callers such as MixinBookmarkOverlay's redirect.
		CommandUtil.giveStack(itemStack, mouseButton);
		clicked.onClickHandled();

		cir.setReturnValue(true);
	}
}
