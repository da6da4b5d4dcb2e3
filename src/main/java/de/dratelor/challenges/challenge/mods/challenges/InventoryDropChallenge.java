/*
 * On each activation, every playing player drops all their items on the ground at their feet and
 * is left with an empty inventory.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.MinutesActivationChallenge;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class InventoryDropChallenge extends MinutesActivationChallenge {

    public InventoryDropChallenge() {
        super("Inventory Drop", "inventory-drop", 5, 10, false);
        materialEnabled = Material.CHEST;
    }

    @Override
    public void onActivation() {
        for (Player p : Challenge.getPlayingPlayers()) {
            // Empty slots are null in getContents and are skipped; dropItemNaturally scatters each
            // stack slightly.
            for (ItemStack i : p.getInventory().getContents()) if (i != null) p.getWorld().dropItemNaturally(p.getLocation(), i);
            // Clearing after dropping keeps items from existing both on the ground and in the
            // inventory.
            p.getInventory().clear();
        }
    }
}
