/*
 * Gives a player Levitation whenever they finish consuming an item, and removes Levitation from
 * everyone online when the challenge is disabled.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FoodFlyChallenge extends BasicChallenge {

    public FoodFlyChallenge() {
        super("Food Fly", "food-fly", false);
        materialEnabled = Material.COOKED_CHICKEN;
    }

    @EventHandler(ignoreCancelled = true)
    public void onConsume(PlayerItemConsumeEvent event) {
        // 100 ticks is five seconds; amplifier 2 is Levitation III, which rises faster than level
        // I.
        if (canBeExecuted() && !Challenge.ignorePlayer(event.getPlayer())) event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 100, 2));
    }

    @Override
    public void onDisable() {
        // Goes over all online players, not only playing ones, so Levitation from other sources is
        // removed too.
        for (Player p : Bukkit.getOnlinePlayers()) p.removePotionEffect(PotionEffectType.LEVITATION);
    }
}
