/*
 * Base for challenges that punish once a tally passes a configurable maximum. Subclasses call acts
 * to filter players, count to raise a tally by key and check to compare a number with the maximum;
 * loadValues, saveValues and resetValues keep the tallies in the config under the challenge's
 * values path.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.PunishableChallenge;
import de.dratelor.challenges.challenge.types.property.IntProperty;
import de.dratelor.challenges.language.Message;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public abstract class MaxCountChallenge extends PunishableChallenge {

    protected IntProperty max;
    /**
     * Tallies by key; each subclass chooses the keys, such as a player UUID or an entity type
     * name.
     */
    protected final Map<String, Integer> counts = new HashMap<>();

    public MaxCountChallenge(String name, String configName, int defaultMax, int maxMax) {
        super(name, configName, false);
        max = (IntProperty) addProperty(new IntProperty(this, Material.COMPARATOR, "max", 13, defaultMax, maxMax, 1, 1, 10));
    }

    protected boolean acts(Player p) {
        // Tests null first because a killer can be absent.
        return p != null && canBeExecuted() && !Challenge.ignorePlayer(p);
    }

    // Punishes p when n is over the maximum; thing names what was counted
    protected void check(Player p, int n, String thing) {
        // Strictly greater: with max 100 the 101st counts fails, and since tallies are not reset,
        // every later call fails too.
        if (n > max.getValue()) handleFail(p, Message.getModAttribute(this, "fail").replace("{0}", p.getName()).replace("{1}", thing).withPrefix(this));
    }

    protected int count(String key) {
        // merge stores 1 for a new key, otherwise adds 1, and returns the new total, so 3 becomes
        // 4.
        return counts.merge(key, 1, Integer::sum);
    }

    @Override
    public void loadValues() {
        // Cleared first so keys no longer in the config do not survive a reload.
        counts.clear();
        ConfigurationSection s = getConfig().getConfigurationSection(valuesString + "counts");
        // getKeys(false) gives only direct children, one per tally key.
        if (s != null) for (String k : s.getKeys(false)) counts.put(k, s.getInt(k));
    }

    @Override
    public void saveValues() {
        getConfig().set(valuesString + "counts", new HashMap<>(counts));
    }

    @Override
    public void resetValues() {
        counts.clear();
        // Saved right away so the empty tallies replace the stored ones.
        saveValues();
    }
}
