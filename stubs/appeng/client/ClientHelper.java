// Stand-in for Applied Energistics 2's mod and its client side, ClientHelper (not served): at
// pre-initialisation it subscribes to Forge's event bus, as AE2 does.
package appeng.client;

import appeng.container.interfaces.IJEIGhostIngredients;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.input.Mouse;

@Mod(modid = "appliedenergistics2")
public class ClientHelper {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(this);
    }

    /** Keeps the left button's input from a ghost-ingredient screen. */
    @SubscribeEvent
    public void MouseClickEvent(GuiScreenEvent.MouseInputEvent.Pre event) {
        if (Minecraft.func_71410_x().field_71462_r instanceof IJEIGhostIngredients && Mouse.isButtonDown(0)) {
            event.setCanceled(true);
        }
    }
}
