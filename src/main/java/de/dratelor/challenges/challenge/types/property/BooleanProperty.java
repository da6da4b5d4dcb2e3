/*
 * A true/false property that flips on any click and is stored under its config path.
 */
package de.dratelor.challenges.challenge.types.property;

import de.dratelor.challenges.challenge.types.IMod;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class BooleanProperty extends BasicProperty {

    private final boolean defaultValue;
    private boolean value;

    public BooleanProperty(IMod mod, Material material, String name, int slot, boolean defaultValue) {
        super(mod, material, name, slot);
        this.defaultValue = this.value = defaultValue;
    }

    public boolean getValue() {
        return value;
    }

    /**
     * Changes only the in-memory value; save writes it to the config.
     */
    public void setValue(boolean value) {
        this.value = value;
    }

    @Override
    public ItemStack getItem() {
        return createItem(material, String.valueOf(value));
    }

    @Override
    public void load() {
        // A missing entry gives the default passed to the constructor.
        value = mod.getConfig().getBoolean(path, defaultValue);
    }

    @Override
    public void save() {
        mod.getConfig().set(path, value);
    }

    @Override
    protected void click(InventoryClickEvent event) {
        // Every kind of click, whether left, right or shift, flips the value.
        value = !value;
    }
}
