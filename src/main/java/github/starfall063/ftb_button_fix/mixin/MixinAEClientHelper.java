/*
 * Replaces the ClientHelper mouse-input handler so that a mouse event can be cancelled before
 * normal handling. This only happens on screens implementing IJEIGhostIngredients, and only when
 * the screen reports a bookmarked ingredient. The ingredient is fetched reflectively by method
 * name on the screen's runtime class, so any screen without that public method is treated as
 * having none.
 */
package github.starfall063.ftb_button_fix.mixin;

import appeng.container.interfaces.IJEIGhostIngredients;

import java.lang.reflect.InvocationTargetException;

import mezz.jei.config.Config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.input.Mouse;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Pseudo;

@Pseudo
@Mixin(targets = "appeng.client.ClientHelper", remap = false)
public class MixinAEClientHelper
{

	/**
	 * @reason Cancels the mouse input on ghost-ingredient GUIs while a JEI bookmark
	 * ingredient is held, cheat mode is off and shift or the left mouse button is down.
	 */
	@Overwrite(remap = false)
	@SubscribeEvent
	public void MouseClickEvent(GuiScreenEvent.MouseInputEvent.Pre event)
	{
		final Minecraft mc = Minecraft.func_71410_x();
		final GuiScreen gui = mc.field_71462_r;

		// Every other screen leaves the event as it is.
		if( !(gui instanceof IJEIGhostIngredients) )
		{
			return;
		}

		// A null here means either nothing is bookmarked or the reflective lookup failed; both
		// cases leave the event alone.
		Object ingredient = getBookmarkedIngredient(gui);

		if( ingredient != null && !Config.isCheatItemsEnabled() )
		{
			if( GuiScreen.func_146272_n() || Mouse.isButtonDown( 0 ) )
			{
				event.setCanceled( true );
			}
		}
	}

	private static Object getBookmarkedIngredient( final GuiScreen gui )
	{
		try
		{
			// getMethod finds only public methods, including inherited ones; a private or
			// protected method raises NoSuchMethodException and so yields null.
			return gui.getClass().getMethod( "getBookmarkedIngredient" ).invoke( gui );
		}
		catch( IllegalAccessException | InvocationTargetException | NoSuchMethodException e )
		{
			// Exceptions thrown inside the screen's own method arrive wrapped in
			// InvocationTargetException and are swallowed here as well.
			return null;
		}
	}
}
