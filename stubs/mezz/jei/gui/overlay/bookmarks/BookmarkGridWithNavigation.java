// Stand-in for JEI's bookmark grid with its page navigation (not served): the navigation bar sits
// clear of the exclusion areas, the grid below it holds the bookmarks, and in cheat mode a click on a
// bookmark deletes the stack held on the mouse.
package mezz.jei.gui.overlay.bookmarks;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mezz.jei.config.Config;
import mezz.jei.gui.GuiScreenHelper;
import mezz.jei.input.IClickedIngredient;
import mezz.jei.util.MathUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class BookmarkGridWithNavigation {
    private final GuiScreenHelper guiScreenHelper;
    public final BookmarkGrid grid = new BookmarkGrid();
    public final List<IClickedIngredient<?>> bookmarks = new ArrayList<>();
    public Rectangle navigationArea = new Rectangle();

    public BookmarkGridWithNavigation(GuiScreenHelper guiScreenHelper) {
        this.guiScreenHelper = guiScreenHelper;
    }

    public void updateBounds(Rectangle availableArea, Collection<Rectangle> exclusionAreas) {
        navigationArea = MathUtil.moveDownToAvoidIntersection(exclusionAreas,
                new Rectangle(availableArea.x, availableArea.y, availableArea.width, 20));
        int top = navigationArea.y + navigationArea.height;
        grid.updateBounds(new Rectangle(availableArea.x, top, availableArea.width,
                availableArea.y + availableArea.height - top), 18, exclusionAreas);
    }

    public IClickedIngredient<?> getIngredientUnderMouse(int mouseX, int mouseY) {
        for (int i = 0; i < grid.slots.size() && i < bookmarks.size(); i++) {
            if (grid.slots.get(i).contains(mouseX, mouseY)) {
                return bookmarks.get(i);
            }
        }
        return null;
    }

    public boolean handleMouseClicked(int mouseX, int mouseY, int mouseButton) {
        InventoryPlayer inventory = Minecraft.func_71410_x().field_71439_g.field_71071_by;
        if (!Config.isCheatItemsEnabled() || inventory.func_70445_o().func_190926_b()
                || getIngredientUnderMouse(mouseX, mouseY) == null) {
            return false;
        }
        inventory.func_70437_b(ItemStack.field_190927_a);
        return true;
    }
}
