// Stand-in for Minecraft 1.12.2's player inventory screen (not served), with its recipe book.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.recipebook.GuiRecipeBook;
import net.minecraft.client.renderer.InventoryEffectRenderer;

public class GuiInventory extends InventoryEffectRenderer {
    private final GuiRecipeBook recipeBook = new GuiRecipeBook();

    public GuiRecipeBook func_194310_f() {
        return recipeBook;
    }
}
