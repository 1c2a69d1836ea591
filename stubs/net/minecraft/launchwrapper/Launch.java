// Stand-in for LaunchWrapper's Launch (not served), doing the start-up that LaunchWrapper, MixinBooter
// and FML do in the game: the launch class loader over the class path, the Mixin library booted in it
// for the client, and the mods loaded; then a class's main runs inside it.
package net.minecraft.launchwrapper;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;

public class Launch {
    public static LaunchClassLoader classLoader;
    public static Map<String, Object> blackboard;

    /** Runs the class named first, the example by default, with the other arguments. */
    public static void main(String[] args) throws Exception {
        boot();
        String mainClass = args.length > 0 ? args[0] : "example.Example";
        String[] rest = Arrays.copyOfRange(args, Math.min(1, args.length), args.length);
        Class.forName(mainClass, true, classLoader).getMethod("main", String[].class).invoke(null, (Object) rest);
    }

    public static synchronized void boot() throws Exception {
        if (classLoader != null) {
            return;
        }
        List<URL> sources = new ArrayList<>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
            sources.add(new File(path).toURI().toURL());
        }
        classLoader = new LaunchClassLoader(sources.toArray(new URL[0]));
        blackboard = new HashMap<>();
        Thread.currentThread().setContextClassLoader(classLoader);
        MixinBootstrap.init();
        // Only in the DEFAULT phase are mixins applied; gotoPhase is package-private.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Class.forName("net.minecraftforge.fml.common.Loader", true, classLoader).getMethod("loadMods").invoke(null);
    }
}
