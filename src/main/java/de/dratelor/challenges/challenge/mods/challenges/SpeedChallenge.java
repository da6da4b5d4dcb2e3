/*
 * Gives playing players a speed effect whose level is set by a property.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.property.IntProperty;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpeedChallenge extends PlayerStateChallenge {

    protected IntProperty level = (IntProperty) addProperty(new IntProperty(this, Material.SUGAR, "level", 13, 3, 10, 1, 1, 5));

    public SpeedChallenge() {
        super("Speed", "speed");
        materialDisabled = Material.SUGAR;
        materialEnabled = Material.POTION;
    }

    @Override
    protected void apply(Player p, boolean on) {
        // The effect lasts 40 ticks, so it stays only while onSecond keeps renewing it. The
        // amplifier is zero-based, so level 1 gives Speed I.
        if (on) p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 40, level.getValue() - 1));
        else p.removePotionEffect(PotionEffectType.SPEED);
    }
}
