// Stand-in for FTB Library's Icon (not served): drawing records the icon's name in its rectangle.
package com.feed_the_beast.ftblib.lib.icon;

import net.minecraft.client.renderer.GlStateManager;

public class Icon {
    private final String name;

    public Icon(String name) {
        this.name = name;
    }

    public void draw(int x, int y, int width, int height) {
        GlStateManager.draw(name, x, y, width, height);
    }
}
