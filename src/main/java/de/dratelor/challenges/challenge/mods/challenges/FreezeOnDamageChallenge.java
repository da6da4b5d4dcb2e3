/*
 * Freezes a player in place after they take damage, for a time that grows with the final damage.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class FreezeOnDamageChallenge extends DamageTriggerChallenge {

    private final Freezer freezer = new Freezer(this);

    public FreezeOnDamageChallenge() {
        super("Freeze On Damage", "freeze-on-damage");
        materialEnabled = Material.PACKED_ICE;
    }

    // One second per half heart of damage
    @Override
    protected void onDamage(Player p, double damage) {
        // 3.0 damage gives Math.round(60.0) = 60 ticks; a new hit starts a new freeze that
        // replaces the one still running.
        freezer.freeze(p, Math.round(damage * 20));
    }

    @Override
    public void onDisable() {
        freezer.clear();
    }
}
