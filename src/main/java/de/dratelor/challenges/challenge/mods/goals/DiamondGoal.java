/*
 * Item goal won by obtaining one diamond through pickup, crafting or holding it in an inventory.
 */
package de.dratelor.challenges.challenge.mods.goals;

import org.bukkit.Material;

public class DiamondGoal extends ItemGoal {

    public DiamondGoal() {
        super("Diamond Goal", "diamond-goal", true, true, Material.DIAMOND);
        materialDisabled = Material.DIAMOND_ORE;
        materialEnabled = Material.DIAMOND;
    }
}
