/*
 * Calls SidebarButtonSupport's static helpers directly with plain Rectangles and Points. It checks
 * combining and copying areas, insetting a right edge, trimming a foreign contribution, choosing
 * exact or fallback areas, and hit-testing slots. Results are compared by value, and inputs are
 * checked to stay unchanged.
 */
package github.starfall063.ftb_button_fix;

import github.starfall063.ftb_button_fix.client.SidebarButtonSupport;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

/** The area and hit rules that the sidebar's jobs rest on, at the edges the jobs' tests do not reach. */
class SidebarButtonSupportTest {
    @Test
    void unionAndCopiesSkipEmptyAreasAndLeaveTheCallersAlone() {
        Rectangle first = new Rectangle(0, 0, 10, 10);
        // null, zero width and negative height are each skipped.
        List<Rectangle> areas = Arrays.asList(null, new Rectangle(5, 5, 0, 4), first, new Rectangle(20, 0, 5, -1),
                new Rectangle(20, 0, 5, 5));
        // The union of (0,0,10,10) and (20,0,5,5) reaches x 25, giving (0,0,25,10).
        assertEquals(new Rectangle(0, 0, 25, 10), SidebarButtonSupport.combineAreas(areas));
        assertEquals(new Rectangle(0, 0, 10, 10), first);
        // When no area is valid, the union is null.
        assertNull(SidebarButtonSupport.combineAreas(Arrays.asList(null, new Rectangle(0, 0, -1, 5))));
        List<Rectangle> copies = SidebarButtonSupport.copyValidAreas(areas);
        assertEquals(Arrays.asList(first, new Rectangle(20, 0, 5, 5)), copies);
        // Copies are new objects equal to the valid inputs.
        assertNotSame(first, copies.get(0));
    }

    @Test
    void rightEdgeInsetTakesTheDeepestStraddlingAreaAndStopsAtZero() {
        Rectangle parent = new Rectangle(0, 0, 200, 100);
        // Areas at 180 and 170 cross the right edge at 200, and the deepest one gives width 170.
        // (150,0,50) ends exactly at 200 and the zero-width area is skipped, so neither counts.
        assertEquals(new Rectangle(0, 0, 170, 100), SidebarButtonSupport.insetRightEdge(parent, Arrays.asList(
                new Rectangle(180, 0, 40, 10), new Rectangle(170, 50, 40, 10), new Rectangle(150, 0, 50, 10),
                new Rectangle(100, 0, 0, 10))));
        // An area starting at x -10 would give width -10, which is clamped to 0.
        assertEquals(0, SidebarButtonSupport.insetRightEdge(parent,
                Collections.singletonList(new Rectangle(-10, 0, 300, 5))).width);
    }

    @Test
    void trimmingShrinksOnlyTheFirstAreaAndNeverBelowZero() {
        List<Rectangle> areas = Arrays.asList(new Rectangle(0, 0, 18, 100), new Rectangle(0, 0, 5, 5));
        // Three buttons at 21 px each take 63 from the first height: 100 - 63 = 37.
        assertEquals(Arrays.asList(new Rectangle(0, 0, 18, 37), new Rectangle(0, 0, 5, 5)),
                SidebarButtonSupport.trimForeignButtonContribution(areas, 3));
        // Five buttons need 105, more than 100, so the height stops at 0.
        assertEquals(0, SidebarButtonSupport.trimForeignButtonContribution(areas, 5).get(0).height);
        // A negative count leaves the areas equal to the input.
        assertEquals(areas, SidebarButtonSupport.trimForeignButtonContribution(areas, -1));
    }

    @Test
    void fallbackServesOnlyWithoutExactAreas() {
        Rectangle exact = new Rectangle(1, 1, 16, 16);
        Rectangle fallback = new Rectangle(0, 0, 18, 36);
        assertEquals(Collections.singletonList(exact),
                SidebarButtonSupport.exactOrFallback(Collections.singletonList(exact), fallback));
        // A list holding only an empty rectangle counts as having no exact area.
        assertEquals(Collections.singletonList(fallback),
                SidebarButtonSupport.exactOrFallback(Collections.singletonList(new Rectangle()), fallback));
        // A zero-width fallback is not used, so the result is empty.
        assertEquals(Collections.emptyList(),
                SidebarButtonSupport.exactOrFallback(Collections.<Rectangle>emptyList(), new Rectangle(0, 0, 0, 5)));
    }

    @Test
    void hitTestingIncludesTheLeftAndTopEdgesOnly() {
        Point slot = new Point(1, 1);
        List<Point> slots = Collections.singletonList(slot);
        // A 16 px slot at 1 covers 1 through 16; 17 and 0 miss.
        assertSame(slot, SidebarButtonSupport.findAt(slots, 1, 1, point -> point.x, point -> point.y, 16, 16));
        assertSame(slot, SidebarButtonSupport.findAt(slots, 16, 16, point -> point.x, point -> point.y, 16, 16));
        assertNull(SidebarButtonSupport.findAt(slots, 17, 1, point -> point.x, point -> point.y, 16, 16));
        assertNull(SidebarButtonSupport.findAt(slots, 1, 17, point -> point.x, point -> point.y, 16, 16));
        assertNull(SidebarButtonSupport.findAt(slots, 0, 1, point -> point.x, point -> point.y, 16, 16));
    }
}
