// Stand-in for FTB Library's JEI global GUI handler (not served): it tells JEI where FTB Library's
// sidebar was last drawn.
package com.feed_the_beast.ftblib.integration;

import com.feed_the_beast.ftblib.client.FTBLibClientEventHandler;

import java.awt.Rectangle;
import java.util.Collection;
import java.util.Collections;

import mezz.jei.api.gui.IGlobalGuiHandler;

import net.minecraft.client.Minecraft;

public class JEIGlobalGuiHandler implements IGlobalGuiHandler {
    @Override
    public Collection<Rectangle> getGuiExtraAreas() {
        return FTBLibClientEventHandler.areButtonsVisible(Minecraft.func_71410_x().field_71462_r)
                ? Collections.singletonList(FTBLibClientEventHandler.lastDrawnArea)
                : Collections.<Rectangle>emptyList();
    }
}
