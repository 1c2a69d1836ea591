// Stand-in for Applied Energistics 2's IJEIGhostIngredients (not served): a screen whose slots take
// ingredients dragged from JEI.
package appeng.container.interfaces;

public interface IJEIGhostIngredients {
}
