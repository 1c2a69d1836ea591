// Stand-in for Minecraft 1.12.2's FontRenderer (not served): every character advances 6 px, and drawn
// text is recorded with the other drawing calls.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.GlStateManager;

public class FontRenderer {
    /** getStringWidth */
    public int func_78256_a(String text) {
        return text.length() * 6;
    }

    /** drawString: returns the x after the text. */
    public int func_78276_b(String text, int x, int y, int color) {
        int width = func_78256_a(text);
        GlStateManager.draw("text " + text, x, y, width, 8);
        return x + width;
    }
}
