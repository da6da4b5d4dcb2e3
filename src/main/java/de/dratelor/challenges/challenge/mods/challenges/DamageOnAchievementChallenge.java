/*
 * Damages a player by the configured amount each time they complete an advancement, except
 * advancements whose key contains ":recipes/".
 */
package de.dratelor.challenges.challenge.mods.challenges;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;

public class DamageOnAchievementChallenge extends DamageOnEventChallenge {

    public DamageOnAchievementChallenge() {
        super("Damage On Achievement", "damage-on-achievement", 4);
        materialDisabled = Material.BOOK;
        materialEnabled = Material.ENCHANTED_BOOK;
    }

    /**
     * The key is turned into its namespaced "namespace:path" string before the substring test, so
     * only the recipes path is matched.
     */
    @EventHandler
    public void onAdvancement(PlayerAdvancementDoneEvent event) {
        // Unlocked recipes are advancements too
        if (!("" + event.getAdvancement().getKey()).contains(":recipes/")) damage(event.getPlayer());
    }
}
