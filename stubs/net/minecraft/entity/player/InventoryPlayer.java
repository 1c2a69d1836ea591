// Stand-in for Minecraft 1.12.2's player inventory (not served): its stacks and the stack held on the
// mouse.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public final List<ItemStack> field_70462_a = new ArrayList<>();
    private ItemStack itemStack = ItemStack.field_190927_a;

    /** getItemStack */
    public ItemStack func_70445_o() {
        return itemStack;
    }

    /** setItemStack */
    public void func_70437_b(ItemStack stack) {
        itemStack = stack;
    }
}
