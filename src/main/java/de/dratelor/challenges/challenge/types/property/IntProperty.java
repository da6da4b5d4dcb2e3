package de.dratelor.challenges.challenge.types.property;

import de.dratelor.challenges.challenge.types.IMod;
import de.dratelor.challenges.challenge.types.IProperty;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class IntProperty implements IProperty {

    private final IMod mod;
    private final Material material;
    private final String name;
    private final int slot, defaultValue, max, min, step, shiftStep;
    private int value;

    public IntProperty(IMod mod, Material material, String name, int slot, int defaultValue, int max, int min, int step, int shiftStep) {
        this.mod = mod;
        this.material = material;
        this.name = name;
        this.slot = slot;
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
    public String getName() {
        return name;
    }

    @Override
    public int getSlot() {
        return slot;
    }

    @Override
    public ItemStack getItem() {
        return createItem(material, String.valueOf(value));
    }

    @Override
    public void load() {
        value = mod.getConfig().getInt(getConfigPath(), defaultValue);
    }

    @Override
    public void save() {
        mod.getConfig().set(getConfigPath(), value);
    }

    @Override
    public void registerDefaultValue() {
        if (!mod.getConfig().isSet(getConfigPath())) save();
        load();
    }

    @Override
    public void onClickOnProperty(InventoryClickEvent event) {
        int change = event.isShiftClick() ? shiftStep : step;
        value = Math.max(min, Math.min(max, value + (event.isRightClick() ? -change : change)));
        event.getClickedInventory().setItem(slot, getItem());
    }
}
