// Stand-in for JEI's recipe screen (not served).
package mezz.jei.gui.recipes;

import net.minecraft.client.gui.GuiScreen;

public class RecipesGui extends GuiScreen {
}
