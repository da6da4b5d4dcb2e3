/*
 * An integer property that moves by a step per click within fixed limits and is stored under its
 * config path.
 */
package de.dratelor.challenges.challenge.types.property;

import de.dratelor.challenges.challenge.types.IMod;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class IntProperty extends BasicProperty {

    private final int defaultValue, max, min, step, shiftStep;
    private int value;

    /**
     * The order is default, max, min, so a call reads default, upper limit, lower limit, then step
     * and shift step.
     */
    public IntProperty(IMod mod, Material material, String name, int slot, int defaultValue, int max, int min, int step, int shiftStep) {
        super(mod, material, name, slot);
        this.defaultValue = this.value = defaultValue;
        this.max = max;
        this.min = min;
        this.step = step;
        this.shiftStep = shiftStep;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public ItemStack getItem() {
        return createItem(material, String.valueOf(value));
    }

    @Override
    public void load() {
        value = mod.getConfig().getInt(path, defaultValue);
    }

    @Override
    public void save() {
        mod.getConfig().set(path, value);
    }

    @Override
    protected void click(InventoryClickEvent event) {
        int change = event.isShiftClick() ? shiftStep : step;
        // Right click subtracts, other clicks add, and shift uses the larger step. At 3 with min 1
        // and shift step 5, a shift right click gives -2, which is clamped to 1.
        value = Math.max(min, Math.min(max, value + (event.isRightClick() ? -change : change)));
    }
}
