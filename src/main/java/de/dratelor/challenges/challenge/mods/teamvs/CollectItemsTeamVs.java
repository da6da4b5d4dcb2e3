/*
 * Team mode in which each team must pick up every item on a random list whose length is a menu
 * property.
 */
package de.dratelor.challenges.challenge.mods.teamvs;

import de.dratelor.challenges.challenge.types.property.IntProperty;

import org.bukkit.Material;

public class CollectItemsTeamVs extends ItemTeamVs {

    /**
     * Slot 14, default 10, upper limit 15, lower limit 1, step 1 and shift step 5.
     */
    protected final IntProperty count = (IntProperty) addProperty(new IntProperty(this, Material.CHEST, "items", 14, 10, 15, 1, 1, 5));

    public CollectItemsTeamVs() {
        this("Team Collect Items", "team-collect-items", false);
        materialDisabled = Material.BUCKET;
        materialEnabled = Material.CHEST;
    }

    /**
     * Lets a subclass pass its own names and choose whether crafting, rather than picking up,
     * counts.
     */
    protected CollectItemsTeamVs(String name, String configName, boolean craft) {
        super(name, configName, craft);
    }

    @Override
    protected int size() {
        return count.getValue();
    }
}
