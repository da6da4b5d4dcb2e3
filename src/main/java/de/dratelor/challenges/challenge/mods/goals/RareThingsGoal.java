/*
 * Item goal won by obtaining all six listed rare items, in any order, through pickup, crafting or
 * holding them in an inventory.
 */
package de.dratelor.challenges.challenge.mods.goals;

import org.bukkit.Material;

public class RareThingsGoal extends ItemGoal {

    public RareThingsGoal() {
        super("Rare Things Goal", "rare-things-goal", true, true, Material.NETHER_STAR, Material.DRAGON_EGG, Material.ELYTRA, Material.TRIDENT,
                Material.TOTEM_OF_UNDYING, Material.HEART_OF_THE_SEA);
        materialDisabled = Material.ELYTRA;
        materialEnabled = Material.TOTEM_OF_UNDYING;
    }
}
