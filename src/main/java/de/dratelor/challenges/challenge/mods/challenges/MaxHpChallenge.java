/*
 * Sets a player's max health base value to the configured hearts when apply gets on as true, and
 * back to 20 when it gets false.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.property.IntProperty;

import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;

public class MaxHpChallenge extends PlayerStateChallenge {

    protected IntProperty hearts = (IntProperty) addProperty(new IntProperty(this, Material.APPLE, "hearts", 13, 5, 100, 1, 1, 10));

    public MaxHpChallenge() {
        super("Max HP", "max-hp");
        materialDisabled = Material.POPPY;
        materialEnabled = Material.WITHER_ROSE;
    }

    @Override
    protected void apply(Player p, boolean on) {
        // Hearts become health points: 5 hearts is 10, and 20 is ten hearts; only the base value
        // changes, so attribute modifiers still add on top.
        p.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(on ? hearts.getValue() * 2 : 20);
    }
}
