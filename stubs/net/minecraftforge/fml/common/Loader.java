// Stand-in for FML's mod loading (not served), with MixinBooter's late Mixin loading: each class that
// FML's annotation scan finds is loaded inside the launch, in order; a late Mixin loader's configs are
// added at once, before a later class can be a target, an event bus subscriber is registered, and a
// mod is constructed and pre-initialised.
package net.minecraftforge.fml.common;

import java.lang.reflect.Method;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.spongepowered.asm.mixin.Mixins;

import zone.rong.mixinbooter.ILateMixinLoader;

public class Loader {
    /** This mod, Applied Energistics 2's client side and FTB Library's client event handler. */
    private static final String[] CLASSES = {"github.starfall063.ftb_button_fix.FTBButtonFix",
            "appeng.client.ClientHelper", "com.feed_the_beast.ftblib.client.FTBLibClientEventHandler"};

    public static void loadMods() throws ReflectiveOperationException {
        for (String name : CLASSES) {
            Class<?> type = Class.forName(name);
            if (ILateMixinLoader.class.isAssignableFrom(type)) {
                for (String config : ((ILateMixinLoader) type.getDeclaredConstructor().newInstance()).getMixinConfigs()) {
                    Mixins.addConfiguration(config);
                }
            }
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
            if (type.isAnnotationPresent(Mod.class)) {
                Object mod = type.getDeclaredConstructor().newInstance();
                for (Method method : type.getMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                        method.invoke(mod, new FMLPreInitializationEvent());
                    }
                }
            }
        }
    }
}
