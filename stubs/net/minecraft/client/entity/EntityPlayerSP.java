// Stand-in for Minecraft 1.12.2's client player (not served): its inventory and active potion effects.
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.player.InventoryPlayer;

public class EntityPlayerSP {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final List<String> activePotionEffects = new ArrayList<>();

    /** getActivePotionEffects */
    public Collection<String> func_70651_bq() {
        return activePotionEffects;
    }
}
