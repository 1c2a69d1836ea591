// Stand-in for JEI's bookmark overlay (not served): it lays its grid out left of the open container and
// hands clicks to it; of a click it reports only its own handling, and it has no controls of its own.
package mezz.jei.gui.overlay.bookmarks;

import java.awt.Rectangle;
import java.util.Collection;

import net.minecraft.client.gui.inventory.GuiContainer;

public class BookmarkOverlay {
    private BookmarkGridWithNavigation contents;

    public BookmarkOverlay(BookmarkGridWithNavigation contents) {
        this.contents = contents;
    }

    public void updateScreen(GuiContainer gui, Collection<Rectangle> guiExclusionAreas) {
        contents.updateBounds(new Rectangle(2, 2, gui.getGuiLeft() - 4, gui.field_146295_m - 4), guiExclusionAreas);
    }

    public boolean handleMouseClicked(int mouseX, int mouseY, int mouseButton) {
        contents.handleMouseClicked(mouseX, mouseY, mouseButton);
        return false;
    }
}
