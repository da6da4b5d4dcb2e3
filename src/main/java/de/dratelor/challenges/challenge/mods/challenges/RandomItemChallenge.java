/*
 * On each activation, gives every playing player one randomly chosen obtainable item.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.MinutesActivationChallenge;
import de.dratelor.challenges.utils.Utils;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class RandomItemChallenge extends MinutesActivationChallenge {

    /**
     * Built once for the class from every Material that Utils.isObtainable accepts.
     */
    private static final List<Material> ITEMS = Arrays.stream(Material.values()).filter(Utils::isObtainable).toList();

    public RandomItemChallenge() {
        super("Random Item", "random-item", 1, 3, false);
        materialEnabled = Material.BEACON;
    }

    @Override
    public void onActivation() {
        for (Player p : Challenge.getPlayingPlayers()) {
            ItemStack i = new ItemStack(ITEMS.get(Utils.getRandomIntBetween(0, ITEMS.size() - 1)));
            // addItem returns the stacks that did not fit. With a full inventory the item is
            // dropped at the player's feet instead of being lost.
            p.getInventory().addItem(i).values().forEach(left -> p.getWorld().dropItemNaturally(p.getLocation(), left));
        }
    }
}
