/*
 * Item goal over a random set of materials that players pick up. The set is drawn once from
 * pool(), saved, and reused on later loads until reset clears it; subclasses change the pool and
 * which actions count.
 */
package de.dratelor.challenges.challenge.mods.goals;

import de.dratelor.challenges.challenge.types.property.IntProperty;

import java.util.Collections;
import java.util.List;

import org.bukkit.Material;

public class CollectItemsGoal extends ItemGoal {

    /**
     * Number of materials to draw for a new set.
     */
    protected IntProperty amount = (IntProperty) addProperty(new IntProperty(this, Material.CHEST, "items", 13, 10, 64, 1, 1, 10));

    public CollectItemsGoal() {
        this("Collect Items Goal", "collect-items-goal", true, false);
        materialDisabled = Material.WHEAT_SEEDS;
        materialEnabled = Material.CHEST;
    }

    protected CollectItemsGoal(String name, String configName, boolean pickup, boolean craft) {
        super(name, configName, pickup, craft);
    }

    protected List<Material> pool() {
        return all();
    }

    @Override
    public void loadValues() {
        super.loadValues();
        items = load("items");
        // No set is saved yet, so a fresh one is drawn.
        if (items.isEmpty()) {
            List<Material> pool = pool();
            Collections.shuffle(pool);
            // Takes the first amount entries of the shuffled pool, or the whole pool if it is
            // smaller. For example, amount 10 gives 10 distinct random materials.
            save("items", items = pool.subList(0, Math.min(amount.getValue(), pool.size())));
        }
    }

    @Override
    public void resetValues() {
        super.resetValues();
        // Clears the saved set so the next loadValues() draws a new one.
        getConfig().set(valuesString + "items", null);
    }
}
