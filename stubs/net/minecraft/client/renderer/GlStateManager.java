// Stand-in for Minecraft 1.12.2's GlStateManager (not served): no OpenGL here, so the state calls do
// nothing, and DRAWN records every icon, coloured rectangle, text and button that reaches the screen.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class GlStateManager {
    public static final List<String> DRAWN = new ArrayList<>();

    public static void draw(String what, int x, int y, int width, int height) {
        DRAWN.add(what + " " + x + "," + y + " " + width + "x" + height);
    }

    /** pushMatrix */
    public static void func_179094_E() {
    }

    /** popMatrix */
    public static void func_179121_F() {
    }

    /** translate */
    public static void func_179109_b(float x, float y, float z) {
    }

    /** enableBlend */
    public static void func_179147_l() {
    }

    /** color */
    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }
}
