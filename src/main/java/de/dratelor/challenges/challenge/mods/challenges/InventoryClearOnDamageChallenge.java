/*
 * Empties a player's inventory each time they take damage that is not cancelled.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class InventoryClearOnDamageChallenge extends DamageTriggerChallenge {

    public InventoryClearOnDamageChallenge() {
        super("Inventory Clear On Damage", "inventory-clear-on-damage");
        materialEnabled = Material.LAVA_BUCKET;
    }

    /**
     * The damage amount is ignored, so any hit, however small, clears everything.
     */
    @Override
    protected void onDamage(Player p, double damage) {
        p.getInventory().clear();
    }
}
