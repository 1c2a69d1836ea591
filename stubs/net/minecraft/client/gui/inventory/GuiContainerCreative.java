// Stand-in for Minecraft 1.12.2's creative inventory screen (not served).
package net.minecraft.client.gui.inventory;

import net.minecraft.client.renderer.InventoryEffectRenderer;

public class GuiContainerCreative extends InventoryEffectRenderer {
}
