// Stand-in for FTB Library's sidebar button (not served): icon, lang key, the custom-text and tooltip
// handlers other mods set, visibility, and a click action that records the shift state it was given.
package com.feed_the_beast.ftblib.client;

import com.feed_the_beast.ftblib.lib.icon.Icon;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class SidebarButton {
    private final String langKey;
    private final Icon icon;
    private Supplier<String> customTextHandler;
    private Consumer<List<String>> tooltipHandler;
    public boolean visible = true;
    public final List<Boolean> clicks = new ArrayList<>();

    public SidebarButton(String langKey, Icon icon) {
        this.langKey = langKey;
        this.icon = icon;
    }

    public Icon getIcon() {
        return icon;
    }

    public String getLangKey() {
        return langKey;
    }

    public Supplier<String> getCustomTextHandler() {
        return customTextHandler;
    }

    public void setCustomTextHandler(Supplier<String> customTextHandler) {
        this.customTextHandler = customTextHandler;
    }

    public Consumer<List<String>> getTooltipHandler() {
        return tooltipHandler;
    }

    public void setTooltipHandler(Consumer<List<String>> tooltipHandler) {
        this.tooltipHandler = tooltipHandler;
    }

    public boolean isActuallyVisible() {
        return visible;
    }

    public void onClicked(boolean shift) {
        clicks.add(shift);
    }
}
