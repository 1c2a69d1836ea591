// Stand-in for FTB Library's sidebar button group (not served): its buttons, in order.
package com.feed_the_beast.ftblib.client;

import java.util.ArrayList;
import java.util.List;

public class SidebarButtonGroup {
    private final List<SidebarButton> buttons = new ArrayList<>();

    public List<SidebarButton> getButtons() {
        return buttons;
    }
}
