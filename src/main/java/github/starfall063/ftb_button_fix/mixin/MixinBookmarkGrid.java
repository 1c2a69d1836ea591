/*
 * Rewrites two arguments of the JEI bookmark grid's updateBounds on entry, using the screen held
 * in Minecraft's field_71462_r. The parent area goes through
 * SidebarButtonSupport.insetForAeuSidebar, and the exclusion collection gets the
 * customSidebarAreas added. Both run at HEAD, so the grid's layout code sees only the adjusted
 * values.
 */
package github.starfall063.ftb_button_fix.mixin;

import github.starfall063.ftb_button_fix.client.SidebarButtonSupport;

import java.awt.Rectangle;
import java.util.Collection;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Pseudo
@Mixin(targets = "mezz.jei.gui.overlay.bookmarks.BookmarkGrid", remap = false)
public abstract class MixinBookmarkGrid {
	/**
	 * Local index 1 is the first parameter, since slot 0 holds this; argsOnly restricts the match
	 * to parameters.
	 */
	@ModifyVariable(method = "updateBounds", at = @At("HEAD"), argsOnly = true, index = 1, remap = false)
	private Rectangle insetAeuSidebar(final Rectangle parentArea) {
		return SidebarButtonSupport.insetForAeuSidebar(Minecraft.func_71410_x().field_71462_r, parentArea);
	}

	/**
	 * Local slot 3 is the exclusion-area collection parameter of updateBounds.
	 */
	@ModifyVariable(method = "updateBounds", at = @At("HEAD"), argsOnly = true, index = 3, remap = false)
	private Collection<Rectangle> addFtbSlotsToBookmarkExclusions(final Collection<Rectangle> exclusionAreas) {
		return SidebarButtonSupport.withAdditionalAreas(
				exclusionAreas,
				SidebarButtonSupport.customSidebarAreas(Minecraft.func_71410_x().field_71462_r));
	}
}
