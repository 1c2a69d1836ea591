// Stand-in for JEI's ClickedIngredient (not served): an item stack ingredient under the mouse.
package mezz.jei.input;

import net.minecraft.item.ItemStack;

public class ClickedIngredient implements IClickedIngredient<ItemStack> {
    private final ItemStack stack;

    public ClickedIngredient(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public ItemStack getCheatItemStack() {
        return stack;
    }

    /** The ingredient in the held stack's count, while a stack is held. */
    @Override
    public ItemStack replaceWithCheatItemStack(ItemStack heldStack) {
        return heldStack.func_190926_b() ? ItemStack.field_190927_a : new ItemStack(stack.item, heldStack.count);
    }

    /** Nothing to tidy after a click on a plain stack. */
    @Override
    public void onClickHandled() {
    }
}
