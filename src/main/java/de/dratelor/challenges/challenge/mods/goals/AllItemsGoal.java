/*
 * Item goal over every obtainable material that must be found in list order: only the next unfound
 * item counts.
 */
package de.dratelor.challenges.challenge.mods.goals;

import org.bukkit.Material;

public class AllItemsGoal extends ItemGoal {

    public AllItemsGoal() {
        super("All Items Goal", "all-items-goal", true, true);
        items = all();
        materialDisabled = Material.BOOK;
        materialEnabled = Material.ENCHANTED_BOOK;
    }

    @Override
    protected Material next() {
        // found.size() is the index of the next item because finds are added only in list order.
        // Returns null once every item is found.
        return found.size() < items.size() ? items.get(found.size()) : null;
    }

    @Override
    protected boolean wanted(Material m) {
        return m == next();
    }
}
