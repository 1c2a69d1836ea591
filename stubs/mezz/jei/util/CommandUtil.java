// Stand-in for JEI's CommandUtil (not served): in the game a server command gives the stack; here it
// goes straight into the player's inventory.
package mezz.jei.util;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

public class CommandUtil {
    public static void giveStack(ItemStack itemStack, int mouseButton) {
        Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70462_a.add(itemStack);
    }
}
