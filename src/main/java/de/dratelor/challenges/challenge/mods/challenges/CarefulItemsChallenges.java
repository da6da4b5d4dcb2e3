/*
 * Destroys items that playing, non-ignored players drop, so a dropped item can't be picked up
 * again.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerDropItemEvent;

public class CarefulItemsChallenges extends BasicChallenge {

    public CarefulItemsChallenges() {
        super("Careful Items", "careful-items", false);
        materialDisabled = Material.CHEST;
        materialEnabled = Material.LAVA_BUCKET;
    }

    @EventHandler(ignoreCancelled = true)
    public void onDrop(PlayerDropItemEvent event) {
        // Removing the dropped item entity deletes the item without cancelling the drop.
        if (canBeExecuted() && !Challenge.ignorePlayer(event.getPlayer())) event.getItemDrop().remove();
    }
}
