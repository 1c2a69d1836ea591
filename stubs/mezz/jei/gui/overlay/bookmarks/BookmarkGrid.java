// Stand-in for JEI's bookmark grid (not served): lays out square slots in its area, leaving out those
// that meet an exclusion area.
package mezz.jei.gui.overlay.bookmarks;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BookmarkGrid {
    public Rectangle area = new Rectangle();
    public final List<Rectangle> slots = new ArrayList<>();

    public void updateBounds(Rectangle parentArea, int slotSize, Collection<Rectangle> exclusionAreas) {
        area = parentArea;
        slots.clear();
        for (int y = area.y; y + slotSize <= area.y + area.height; y += slotSize) {
            for (int x = area.x; x + slotSize <= area.x + area.width; x += slotSize) {
                Rectangle slot = new Rectangle(x, y, slotSize, slotSize);
                if (exclusionAreas.stream().noneMatch(slot::intersects)) {
                    slots.add(slot);
                }
            }
        }
    }
}
