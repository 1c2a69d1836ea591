/*
 * Makes the bookmark overlay's handleMouseClicked return true whenever its grid's
 * handleMouseClicked did, whatever the overlay would otherwise have returned. The HEAD hook clears
 * a flag. The redirect records the grid's result while still handing it to the overlay's own
 * logic. The RETURN hook forces true if the flag is set. The three steps rely on running in that
 * order within a single call.
 */
package github.starfall063.ftb_button_fix.mixin;

import mezz.jei.gui.overlay.bookmarks.BookmarkGridWithNavigation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "mezz.jei.gui.overlay.bookmarks.BookmarkOverlay", remap = false)
public abstract class MixinBookmarkOverlay {
	@Shadow
	private BookmarkGridWithNavigation contents;

	@Unique
	private boolean ftbButtonFix$gridClickHandled;

	@Inject(method = "handleMouseClicked", at = @At("HEAD"), remap = false)
	private void observeBookmarkOverlayClick(
			final int mouseX,
			final int mouseY,
			final int mouseButton,
			final CallbackInfoReturnable<Boolean> cir) {
		// Reset on every call, so a true from an earlier click, or a path that never reaches the
		// grid call, cannot carry over into this one.
		this.ftbButtonFix$gridClickHandled = false;
	}

	@Redirect(
			method = "handleMouseClicked",
			at = @At(
					value = "INVOKE",
					target = "Lmezz/jei/gui/overlay/bookmarks/BookmarkGridWithNavigation;handleMouseClicked(III)Z"),
			remap = false)
	private boolean redirectGridClick(
			final BookmarkGridWithNavigation grid,
			final int mouseX,
			final int mouseY,
			final int mouseButton) {
		// The real result is still returned, so the overlay's own branching on it is unchanged.
		this.ftbButtonFix$gridClickHandled = grid.handleMouseClicked(mouseX, mouseY, mouseButton);
		return this.ftbButtonFix$gridClickHandled;
	}

	@Inject(method = "handleMouseClicked", at = @At("RETURN"), cancellable = true, remap = false)
	private void propagateGridClickResult(
			final int mouseX,
			final int mouseY,
			final int mouseButton,
			final CallbackInfoReturnable<Boolean> cir) {
		// Only turns false into true; when the grid returned false, the overlay's own value is
		// kept.
		if (this.ftbButtonFix$gridClickHandled) {
			cir.setReturnValue(true);
		}
	}
}
