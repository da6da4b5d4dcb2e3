/*
 * On each activation, passes the inventories of the playing players around a randomly ordered
 * ring.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.MinutesActivationChallenge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class RandomInventoryChallenge extends MinutesActivationChallenge {

    public RandomInventoryChallenge() {
        super("Random Inventory", "random-inventory", 5, 10, false);
        materialEnabled = Material.ENDER_PEARL;
    }

    @Override
    public void onActivation() {
        List<Player> players = Challenge.getPlayingPlayers();
        // Shuffling first gives the ring a new random order on each activation.
        Collections.shuffle(players);
        List<ItemStack[]> contents = new ArrayList<>();
        // All contents are read before any are written, so no one's items are overwritten before
        // they are passed on.
        for (Player p : players) contents.add(p.getInventory().getContents());
        // Each player gets the inventory of the next one in the shuffled order, so no one keeps his own
        Collections.rotate(contents, 1);
        // Index i receives the contents that rotate moved to i. With players A, B and C the list
        // becomes C's, A's, B's, so A receives C's items.
        for (int i = 0; i < players.size(); i++) players.get(i).getInventory().setContents(contents.get(i));
    }
}
