// Stand-in for LaunchWrapper's LaunchClassLoader (not served): defines the classes of its sources
// itself, after running the registered transformers over their bytes, and leaves the excluded packages
// to the loader that loaded it. The Mixin library reads the four sets by reflection.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads each class once: excluded prefixes go to this class's own loader, names without bytes are
 * remembered as missing, and other bytes pass through the transformers, unless a transformer
 * exclusion matches, before being defined and cached.
 */
public class LaunchClassLoader extends URLClassLoader {
    private final List<URL> sources;
    private final List<IClassTransformer> transformers = new ArrayList<>();
    private final Map<String, Class<?>> cachedClasses = new ConcurrentHashMap<>();
    private final Set<String> invalidClasses = new HashSet<>();
    private final Set<String> classLoaderExceptions = new HashSet<>();
    private final Set<String> transformerExceptions = new HashSet<>();

    public LaunchClassLoader(URL[] sources) {
        super(sources, null);
        this.sources = new ArrayList<>(Arrays.asList(sources));
        classLoaderExceptions.addAll(Arrays.asList("java.", "javax.", "jdk.", "sun.", "org.junit.", "org.opentest4j.",
                "org.apiguardian.", "org.apache.logging.", "net.minecraft.launchwrapper."));
    }

    public void registerTransformer(String transformerClassName) {
        try {
            transformers.add((IClassTransformer) loadClass(transformerClassName).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // A failing transformer stops the launch here, whereas LaunchWrapper logs it and goes
            // on.
            throw new IllegalStateException("Cannot register transformer " + transformerClassName, e);
        }
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        if (invalidClasses.contains(name)) {
            throw new ClassNotFoundException(name);
        }
        for (String exception : classLoaderExceptions) {
            if (name.startsWith(exception)) {
                return LaunchClassLoader.class.getClassLoader().loadClass(name);
            }
        }
        Class<?> cached = cachedClasses.get(name);
        if (cached != null) {
            return cached;
        }
        try {
            byte[] bytes = getClassBytes(name);
            if (bytes == null) {
                invalidClasses.add(name);
                throw new ClassNotFoundException(name);
            }
            if (transformerExceptions.stream().noneMatch(name::startsWith)) {
                for (IClassTransformer transformer : transformers) {
                    // Both names are the same here; LaunchWrapper passes the renamed name second.
                    bytes = transformer.transform(name, name, bytes);
                }
            }
            Class<?> type = defineClass(name, bytes, 0, bytes.length);
            cachedClasses.put(name, type);
            return type;
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    /** The untransformed bytes of a class on the sources, or null. */
    public byte[] getClassBytes(String name) throws IOException {
        URL resource = findResource(name.replace('.', '/') + ".class");
        if (resource == null) {
            return null;
        }
        try (InputStream in = resource.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }

    public void addClassLoaderExclusion(String toExclude) {
        classLoaderExceptions.add(toExclude);
    }

    public List<URL> getSources() {
        return sources;
    }

    public List<IClassTransformer> getTransformers() {
        return transformers;
    }
}
