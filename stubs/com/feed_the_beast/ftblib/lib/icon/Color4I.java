// Stand-in for FTB Library's Color4I (not served): a colour that draws as a filled rectangle, named by
// its ARGB value.
package com.feed_the_beast.ftblib.lib.icon;

public class Color4I extends Icon {
    public static final Color4I WHITE = new Color4I(0xFFFFFFFF);
    public static final Color4I LIGHT_RED = new Color4I(0xFFFF5555);
    public static final Color4I DARK_GRAY = new Color4I(0xFF333333);
    private final int argb;

    private Color4I(int argb) {
        super(String.format("#%08X", argb));
        this.argb = argb;
    }

    public Color4I withAlpha(int alpha) {
        return new Color4I(alpha << 24 | argb & 0xFFFFFF);
    }
}
