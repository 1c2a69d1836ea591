// Stand-in for MixinBooter's ILateMixinLoader (not served): a mod that names Mixin configs to add once
// the mods are on the class path.
package zone.rong.mixinbooter;

import java.util.List;

public interface ILateMixinLoader {
    List<String> getMixinConfigs();
}
