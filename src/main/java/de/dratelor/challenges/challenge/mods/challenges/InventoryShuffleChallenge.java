/*
 * On each activation, randomly rearranges the items in every playing player's main inventory.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.MinutesActivationChallenge;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class InventoryShuffleChallenge extends MinutesActivationChallenge {

    public InventoryShuffleChallenge() {
        super("Inventory Shuffle", "inventory-shuffle", 3, 6, false);
        materialEnabled = Material.CRAFTING_TABLE;
    }

    @Override
    public void onActivation() {
        for (Player p : Challenge.getPlayingPlayers()) {
            ItemStack[] c = p.getInventory().getContents();
            // The 36 storage slots only: armour and off hand keep their items
            Collections.shuffle(Arrays.asList(c).subList(0, 36));
            // Writing the whole array back leaves slots from 36 on as they were.
            p.getInventory().setContents(c);
        }
    }
}
