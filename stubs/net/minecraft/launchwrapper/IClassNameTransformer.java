// Stand-in for LaunchWrapper's IClassNameTransformer (not served).
package net.minecraft.launchwrapper;

public interface IClassNameTransformer {
    String unmapClassName(String name);

    String remapClassName(String name);
}
