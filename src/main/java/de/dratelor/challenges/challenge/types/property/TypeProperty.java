package de.dratelor.challenges.challenge.types.property;

import de.dratelor.challenges.challenge.types.IMod;
import de.dratelor.challenges.challenge.types.IProperty;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class TypeProperty implements IProperty {

    public static class Type {
        private final String name;
        private final Material material;
        private final int min, max, step, defaultValue;
        private int value;

        Type(String name, Material material, int min, int max, int step, int defaultValue) {
            this.name = name;
            this.material = material;
            this.min = min;
            this.max = max;
            this.step = step;
            this.defaultValue = this.value = defaultValue;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return String.valueOf(value);
        }

        boolean hasValue() {
            return step > 0;
        }
    }

    private final IMod mod;
    private final String name;
    private final int slot;
    private final List<Type> types = new ArrayList<>();
    private Type defaultType, current;

    public TypeProperty(IMod mod, Material material, String name, int slot) {
        this.mod = mod;
        this.name = name;
        this.slot = slot;
    }

    public TypeProperty addValue(String name, Material material) {
        return addValue(name, material, false);
    }

    public TypeProperty addValue(String name, Material material, boolean isDefault) {
        return add(new Type(name, material, 0, 0, 0, 0), isDefault);
    }

    public TypeProperty addValue(String name, Material material, int min, int max, int step, int defaultValue) {
        return add(new Type(name, material, min, max, step, defaultValue), false);
    }

    private TypeProperty add(Type type, boolean isDefault) {
        types.add(type);
        if (isDefault || defaultType == null) defaultType = current = type;
        return this;
    }

    public Type getCurrentType() {
        return current;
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
        return current.hasValue() ? createItem(current.material, current.name, current.getValue()) : createItem(current.material, current.name);
    }

    @Override
    public void load() {
        current = defaultType;
        for (Type type : types) {
            if (type.name.equals(mod.getConfig().getString(getConfigPath() + ".type"))) current = type;
            type.value = mod.getConfig().getInt(getConfigPath() + ".values." + type.name, type.defaultValue);
        }
    }

    @Override
    public void save() {
        mod.getConfig().set(getConfigPath() + ".type", current.name);
        for (Type type : types) {
            if (type.hasValue()) mod.getConfig().set(getConfigPath() + ".values." + type.name, type.value);
        }
    }

    @Override
    public void registerDefaultValue() {
        if (!mod.getConfig().isSet(getConfigPath())) save();
        load();
    }

    @Override
    public void onClickOnProperty(InventoryClickEvent event) {
        if (event.isRightClick() && current.hasValue()) {
            int value = current.value + (event.isShiftClick() ? -current.step : current.step);
            current.value = value > current.max ? current.min : value < current.min ? current.max : value;
        } else {
            current = types.get((types.indexOf(current) + 1) % types.size());
        }
        event.getClickedInventory().setItem(slot, getItem());
    }
}
