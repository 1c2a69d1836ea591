// Stand-in for FTB Library's sidebar button registry (not served): the registered groups, in order.
package com.feed_the_beast.ftblib.client;

import java.util.ArrayList;
import java.util.List;

public class SidebarButtonManager {
    public static final SidebarButtonManager INSTANCE = new SidebarButtonManager();
    public final List<SidebarButtonGroup> groups = new ArrayList<>();
}
