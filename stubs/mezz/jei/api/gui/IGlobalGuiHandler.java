// Stand-in for JEI's IGlobalGuiHandler (not served): a plugin's areas for JEI to keep clear on any screen.
package mezz.jei.api.gui;

import java.awt.Rectangle;
import java.util.Collection;

public interface IGlobalGuiHandler {
    Collection<Rectangle> getGuiExtraAreas();
}
