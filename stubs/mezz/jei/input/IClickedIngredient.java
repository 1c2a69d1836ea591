// Stand-in for JEI's IClickedIngredient (not served): the ingredient under the mouse.
package mezz.jei.input;

import net.minecraft.item.ItemStack;

public interface IClickedIngredient<V> {
    ItemStack getCheatItemStack();

    /** The cheat stack that would take the place of the held stack, or the empty stack. */
    ItemStack replaceWithCheatItemStack(ItemStack heldStack);

    void onClickHandled();
}
