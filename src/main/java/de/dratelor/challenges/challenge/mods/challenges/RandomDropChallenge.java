/*
 * Base for challenges that replace block drops. Subclasses supply the pool of enum values and
 * drop, which turns a stored value name into what appears in the world.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;

// A broken block gives a value drawn once per block type and saved, instead of its drop
public abstract class RandomDropChallenge extends BasicChallenge {

    /**
     * Enum constants to draw from; only their names are written to the config.
     */
    private final List<? extends Enum<?>> pool;

    public RandomDropChallenge(String name, String configName, List<? extends Enum<?>> pool) {
        super(name, configName, false);
        this.pool = pool;
    }

    protected abstract void drop(Block b, String value);

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent e) {
        if (!ModUtils.acts(this, e.getPlayer())) return;
        String type = e.getBlock().getType().name();
        // Only the first break of a type draws a value. Once STONE has a saved value, every later
        // stone block gives that same value until resetValues.
        if (!getConfig().isSet(valuesString + type)) saveValue(type, ModUtils.pick(pool).name());
        // The normal drops are switched off before drop adds the replacement.
        e.setDropItems(false);
        drop(e.getBlock(), getConfig().getString(valuesString + type));
    }

    @Override
    public void resetValues() {
        getConfig().set("values", null);
    }
}
