/*
 * Base for challenges that hurt a player when some event happens. Subclasses listen for their own
 * event and call damage, which applies the shared damage property only while the challenge can run
 * and the player is not ignored.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;
import de.dratelor.challenges.challenge.types.property.IntProperty;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public abstract class DamageOnEventChallenge extends BasicChallenge {

    protected IntProperty damage;

    public DamageOnEventChallenge(String name, String configName, int defaultDamage) {
        super(name, configName, false);
        // Registered through addProperty so it belongs to the challenge's settings; defaultDamage
        // is passed through from each subclass.
        damage = (IntProperty) addProperty(new IntProperty(this, Material.REDSTONE, "damage", 13, defaultDamage, 40, 1, 1, 2));
    }

    protected void damage(Player p) {
        // The value goes straight to Player.damage, so it is in health points, where 2 points make
        // one heart.
        if (canBeExecuted() && !Challenge.ignorePlayer(p)) p.damage(damage.getValue());
    }
}
