package de.dratelor.challenges.challenge.types.property;

import de.dratelor.challenges.challenge.types.IMod;
import de.dratelor.challenges.challenge.types.IProperty;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class BooleanProperty implements IProperty {

    private final IMod mod;
    private final Material material;
    private final String name;
    private final int slot;
    private final boolean defaultValue;
    private boolean value;

    public BooleanProperty(IMod mod, Material material, String name, int slot, boolean defaultValue) {
        this.mod = mod;
        this.material = material;
        this.name = name;
        this.slot = slot;
        this.defaultValue = this.value = defaultValue;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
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
        value = mod.getConfig().getBoolean(getConfigPath(), defaultValue);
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
        value = !value;
        event.getClickedInventory().setItem(slot, getItem());
    }
}
