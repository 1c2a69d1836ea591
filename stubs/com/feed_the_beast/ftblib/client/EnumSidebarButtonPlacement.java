// Stand-in for FTB Library's sidebar button placement setting (not served).
package com.feed_the_beast.ftblib.client;

public enum EnumSidebarButtonPlacement {
    DISABLED, TOP_LEFT, INVENTORY_SIDE;

    /** Whether the buttons go to the top-left corner rather than beside the inventory. */
    public boolean top() {
        return this == TOP_LEFT;
    }
}
