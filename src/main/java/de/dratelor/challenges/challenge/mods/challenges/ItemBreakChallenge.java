/*
 * Deletes the item in a player's main hand each time they take damage.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class ItemBreakChallenge extends DamageTriggerChallenge {

    public ItemBreakChallenge() {
        super("Item Break", "item-break");
        materialEnabled = Material.FLINT;
    }

    @Override
    protected void onDamage(Player p, double damage) {
        // Setting null empties the slot; the item is gone, not dropped.
        p.getInventory().setItemInMainHand(null);
    }
}
