/*
 * Makes an item lose all its durability the first time a player damages it, so tools and armor
 * break on first use.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerItemDamageEvent;

public class OneDurabilityChallenge extends BasicChallenge {

    public OneDurabilityChallenge() {
        super("One Durability", "one-durability", false);
        materialEnabled = Material.WOODEN_SWORD;
    }

    @EventHandler(ignoreCancelled = true)
    public void onItemDamage(PlayerItemDamageEvent event) {
        // The damage becomes the material's maximum durability, for example 59 for a wooden sword,
        // whatever the vanilla amount was.
        if (canBeExecuted() && !Challenge.ignorePlayer(event.getPlayer())) event.setDamage(event.getItem().getType().getMaxDurability());
    }
}
