// Stand-in for FTB Library's client config (not served): where the sidebar buttons go.
package com.feed_the_beast.ftblib.client;

public class FTBLibClientConfig {
    public static EnumSidebarButtonPlacement action_buttons = EnumSidebarButtonPlacement.TOP_LEFT;
}
