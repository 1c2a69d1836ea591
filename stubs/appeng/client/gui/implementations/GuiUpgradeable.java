// Stand-in for Applied Energistics 2's screens with config slots (not served): they take ingredients
// dragged from JEI, and tell which bookmark ingredient is held.
package appeng.client.gui.implementations;

import appeng.client.gui.AEBaseGui;
import appeng.container.interfaces.IJEIGhostIngredients;

public class GuiUpgradeable extends AEBaseGui implements IJEIGhostIngredients {
    public Object bookmarkedIngredient;

    public Object getBookmarkedIngredient() {
        return bookmarkedIngredient;
    }
}
