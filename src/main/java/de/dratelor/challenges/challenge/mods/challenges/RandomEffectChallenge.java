/*
 * Each time the activation fires, gives every playing player one random potion effect for a
 * minute. The types handed out are collected in given, so onDisable can remove exactly those from
 * all online players.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.MinutesActivationChallenge;
import de.dratelor.challenges.utils.Utils;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class RandomEffectChallenge extends MinutesActivationChallenge {

    /**
     * Grows with each activation until onDisable clears it. A type is stored once, however often
     * it is drawn.
     */
    private final Set<PotionEffectType> given = new HashSet<>();

    public RandomEffectChallenge() {
        super("Random Effect", "random-effect", 2, 5, false);
        materialEnabled = Material.POTION;
    }

    @Override
    public void onActivation() {
        PotionEffectType[] types = PotionEffectType.values();
        for (Player p : Challenge.getPlayingPlayers()) {
            PotionEffectType t = types[Utils.getRandomIntBetween(0, types.length - 1)];
            given.add(t);
            // 20 * 60 ticks is 60 seconds, and amplifier 0 is the effect's first level.
            p.addPotionEffect(new PotionEffect(t, 20 * 60, 0));
        }
    }

    @Override
    public void onDisable() {
        for (Player p : Bukkit.getOnlinePlayers()) given.forEach(p::removePotionEffect);
        given.clear();
    }
}
