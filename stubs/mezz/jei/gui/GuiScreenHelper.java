// Stand-in for JEI's GuiScreenHelper (not served): the GUI exclusion areas that the global GUI handlers
// of JEI's plugins give.
package mezz.jei.gui;

import java.awt.Rectangle;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import mezz.jei.api.gui.IGlobalGuiHandler;

public class GuiScreenHelper {
    private final List<IGlobalGuiHandler> globalGuiHandlers;

    public GuiScreenHelper(List<IGlobalGuiHandler> globalGuiHandlers) {
        this.globalGuiHandlers = globalGuiHandlers;
    }

    public Set<Rectangle> getGuiExclusionAreas() {
        Set<Rectangle> areas = new LinkedHashSet<>();
        for (IGlobalGuiHandler handler : globalGuiHandlers) {
            areas.addAll(handler.getGuiExtraAreas());
        }
        return areas;
    }

    public boolean isInGuiExclusionArea(int mouseX, int mouseY) {
        return getGuiExclusionAreas().stream().anyMatch(area -> area.contains(mouseX, mouseY));
    }
}
