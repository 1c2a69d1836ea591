// Stand-in for Minecraft 1.12.2's InventoryEffectRenderer (not served): the container screens that
// show the player's potion effects.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.inventory.GuiContainer;

public class InventoryEffectRenderer extends GuiContainer {
}
