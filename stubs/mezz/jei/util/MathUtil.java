// Stand-in for JEI's MathUtil (not served).
package mezz.jei.util;

import java.awt.Rectangle;
import java.util.Collection;

public class MathUtil {
    /** Moves the rectangle down below each area it meets, until it meets none. */
    public static Rectangle moveDownToAvoidIntersection(Collection<Rectangle> areas, Rectangle rectangle) {
        for (Rectangle area : areas) {
            if (area.intersects(rectangle)) {
                Rectangle moved = new Rectangle(rectangle);
                moved.y = area.y + area.height;
                return moveDownToAvoidIntersection(areas, moved);
            }
        }
        return rectangle;
    }
}
