package github.starfall063.ftb_button_fix.client;

import com.feed_the_beast.ftblib.client.SidebarButton;

import java.awt.Rectangle;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/**
 * Helper methods for sidebar layout, exclusion areas and clicks.
 */
public final class SidebarButtonSupport {
    private static final String LEGACY_SIDEBAR_GROUP_CLASS =
            "com.feed_the_beast.ftblib.client.FTBLibClientEventHandler$GuiButtonSidebarGroup";

    private SidebarButtonSupport() {
    }

    /**
     * Adds a missing entry only when the list does not already contain one.
     *
     * @return whether the entry was added
     */
    public static <T> boolean addIfMissing(List<T> entries, Predicate<? super T> matches,
                                           Supplier<? extends T> factory) {
        // Stops at the first match and leaves existing duplicates alone. The factory runs only
        // when nothing matches.
        for (T entry : entries) {
            if (matches.test(entry)) {
                return false;
            }
        }
        entries.add(factory.get());
        return true;
    }

    /** Returns the current value, or the captured one when current is null. */
    public static <T> T preferCurrentOrCaptured(T current, T captured) {
        return current != null ? current : captured;
    }

    /**
     * Returns whether an enabled button lies left of the GUI's left edge.
     */
    public static boolean isCountedByAeuSidebar(boolean enabled, int buttonX, int guiLeft) {
        // Strictly left, so a button at exactly guiLeft is not counted.
        return enabled && buttonX < guiLeft;
    }

    /**
     * Shrinks the first area by the height taken by buttons from other mods.
     */
    public static List<Rectangle> trimForeignButtonContribution(List<Rectangle> areas, int foreignButtonCount) {
        // Works on a copy, and only the first area changes.
        List<Rectangle> result = new ArrayList<>(areas);
        if (foreignButtonCount <= 0 || result.isEmpty()) {
            return result;
        }
        Rectangle first = result.get(0);
        // Each foreign button takes 21 px and the height never goes negative. A height of 100 with
        // 3 buttons gives 37.
        int height = Math.max(0, first.height - foreignButtonCount * 21);
        result.set(0, new Rectangle(first.x, first.y, first.width, height));
        return result;
    }

    /** Unions rectangles while treating empty areas as no contribution. */
    public static Rectangle combineAreas(Collection<Rectangle> areas) {
        Rectangle result = null;
        for (Rectangle area : areas) {
            if (area == null || area.width <= 0 || area.height <= 0) {
                continue;
            }
            if (result == null) {
                // Copies the first area so the union never alters a caller's rectangle.
                result = new Rectangle(area);
            } else {
                result.add(area);
            }
        }
        // Null when every area is null or empty.
        return result;
    }

    /** Subtracts only the deepest exclusion overlap that crosses the parent's right edge. */
    public static Rectangle insetRightEdge(Rectangle parent, Collection<Rectangle> exclusions) {
        Rectangle result = new Rectangle(parent);
        int right = parent.x + parent.width;
        int inset = 0;
        for (Rectangle area : exclusions) {
            if (area == null || area.width <= 0 || area.height <= 0) {
                continue;
            }
            int excludedRight = area.x + area.width;
            // Only areas straddling the right edge count. Parent x 0 width 200 with an area at x
            // 180 width 40 gives an inset of 20 and a width of 180.
            if (area.x < right && excludedRight > right) {
                inset = Math.max(inset, right - area.x);
            }
        }
        // The width is clamped at zero.
        result.width = Math.max(0, result.width - inset);
        return result;
    }

    /** Applies AE2's sidebar exclusions only while a visible custom sidebar group is present. */
    public static Rectangle insetForAeuSidebar(GuiScreen screen, Rectangle parent) {
        if (screen == null || parent == null || !hasCustomSidebarGroup(screen)) {
            // Returns a copy even when nothing is inset, so callers may modify the result.
            return parent == null ? null : new Rectangle(parent);
        }
        return insetRightEdge(parent, aeuSidebarAreas(screen));
    }

    /**
     * Any failure reading the button list counts as no sidebar.
     */
    private static boolean hasCustomSidebarGroup(GuiScreen screen) {
        try {
            for (GuiButton button : GuiScreenAccess.getButtonList(screen)) {
                if (button instanceof CustomGuiButtonSidebarGroup && button.field_146125_m) {
                    return true;
                }
            }
        } catch (RuntimeException ignored) {
        }
        return false;
    }

    /** Copies Applied Energistics' public exclusion areas without depending on AE2 classes. */
    @SuppressWarnings("unchecked")
    public static List<Rectangle> aeuSidebarAreas(GuiScreen screen) {
        if (screen == null) {
            return new ArrayList<>();
        }
        try {
            // Reflection keeps AE2 optional. A screen without a public no-argument
            // getJEIExclusionArea yields an empty list.
            Object result = screen.getClass()
                    .getMethod("getJEIExclusionArea")
                    .invoke(screen);
            if (result instanceof Collection) {
                List<Rectangle> areas = new ArrayList<>();
                // Non-Rectangle elements are skipped, and the others are copied.
                for (Object area : (Collection<Object>) result) {
                    if (area instanceof Rectangle) {
                        areas.add(new Rectangle((Rectangle) area));
                    }
                }
                return copyValidAreas(areas);
            }
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ignored) {
            // No sidebar area implies no AE2 exclusion to remove.
        }
        return new ArrayList<>();
    }

    /** Copies every non-empty rectangle. */
    public static List<Rectangle> copyValidAreas(Collection<Rectangle> areas) {
        List<Rectangle> result = new ArrayList<>();
        for (Rectangle area : areas) {
            // Null rectangles and those with zero or negative size are dropped.
            if (area != null && area.width > 0 && area.height > 0) {
                result.add(new Rectangle(area));
            }
        }
        return result;
    }

    /** Adds exact missing rectangles while preserving the original exclusion order. */
    public static List<Rectangle> withAdditionalAreas(Collection<Rectangle> areas,
                                                      Collection<Rectangle> additionalAreas) {
        List<Rectangle> result = copyValidAreas(areas);
        if (additionalAreas == null) {
            return result;
        }
        for (Rectangle area : additionalAreas) {
            if (area == null || area.width <= 0 || area.height <= 0) {
                continue;
            }
            boolean present = false;
            for (Rectangle current : result) {
                // Equality means the same position and size. Overlapping but different areas are
                // both kept.
                if (current.equals(area)) {
                    present = true;
                    break;
                }
            }
            if (!present) {
                result.add(new Rectangle(area));
            }
        }
        return result;
    }

    /** Preserves every area that was not explicitly removed by a caller. */
    public static List<Rectangle> withoutAreas(Collection<Rectangle> areas,
                                               Collection<Rectangle> removedAreas) {
        List<Rectangle> result = new ArrayList<>();
        // A null input gives an empty list, and a null removal list removes nothing.
        if (areas == null) {
            return result;
        }
        for (Rectangle area : areas) {
            if (area == null || area.width <= 0 || area.height <= 0) {
                continue;
            }
            boolean removed = false;
            if (removedAreas != null) {
                for (Rectangle removedArea : removedAreas) {
                    if (area.equals(removedArea)) {
                        removed = true;
                        break;
                    }
                }
            }
            if (!removed) {
                result.add(new Rectangle(area));
            }
        }
        return result;
    }

    /** Returns the exclusion areas of the visible custom sidebar on the screen. */
    public static List<Rectangle> customSidebarAreas(GuiScreen screen) {
        if (screen == null) {
            return new ArrayList<>();
        }
        try {
            for (GuiButton button : GuiScreenAccess.getButtonList(screen)) {
                // Only the first visible sidebar counts.
                if (button instanceof CustomGuiButtonSidebarGroup && button.field_146125_m) {
                    return copyValidAreas(((CustomGuiButtonSidebarGroup) button)
                            .getExclusionAreas(Minecraft.func_71410_x()));
                }
            }
        } catch (RuntimeException ignored) {
        }
        return new ArrayList<>();
    }

    /** Adds a fallback only when exact geometry is absent, avoiding double exclusion. */
    public static List<Rectangle> exactOrFallback(Collection<Rectangle> areas, Rectangle fallback) {
        List<Rectangle> result = copyValidAreas(areas);
        // The fallback is used only when no valid exact area exists, so nothing is excluded twice.
        if (result.isEmpty() && fallback != null && fallback.width > 0 && fallback.height > 0) {
            result.add(new Rectangle(fallback));
        }
        return result;
    }

    /** Recognizes FTB Library's own sidebar button group class. */
    public static boolean isLegacySidebarGroupClass(String className) {
        return LEGACY_SIDEBAR_GROUP_CLASS.equals(className);
    }

    /** Forwards a click to the FTB Library button. */
    public static void click(SidebarButton button, boolean advanced) {
        button.onClicked(advanced);
    }

    /** Uses half-open rectangle bounds for hit testing. */
    public static <T> T findAt(Collection<T> values, int mouseX, int mouseY,
                               ToIntFunction<? super T> x, ToIntFunction<? super T> y,
                               int width, int height) {
        for (T value : values) {
            int hitX = x.applyAsInt(value);
            int hitY = y.applyAsInt(value);
            // Right and bottom edges are exclusive. With x 1 and width 16, a mouseX of 17 misses.
            if (mouseX >= hitX && mouseY >= hitY && mouseX < hitX + width && mouseY < hitY + height) {
                return value;
            }
        }
        return null;
    }
}
