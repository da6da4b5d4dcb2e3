/*
 * A property that cycles through a list of named types, some of which carry their own number that
 * can be stepped with wrap-around. The selected type's name and every numbered type's value are
 * stored under the config path.
 */
package de.dratelor.challenges.challenge.types.property;

import de.dratelor.challenges.challenge.types.IMod;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class TypeProperty extends BasicProperty {

    /**
     * One choice: a name, an icon and, when step is above zero, a number between min and max.
     */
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

    private final List<Type> types = new ArrayList<>();
    private Type defaultType, current;

    public TypeProperty(IMod mod, Material material, String name, int slot) {
        super(mod, material, name, slot);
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
        // The first type always becomes default and current; a later one replaces it only when
        // marked default.
        if (isDefault || defaultType == null) defaultType = current = type;
        return this;
    }

    public Type getCurrentType() {
        return current;
    }

    @Override
    public ItemStack getItem() {
        return current.hasValue() ? createItem(current.material, current.name, current.getValue()) : createItem(current.material, current.name);
    }

    @Override
    public void load() {
        current = defaultType;
        for (Type type : types) {
            // A stored name that matches no type leaves the default selected. Values are read for
            // every type, numbered or not.
            if (type.name.equals(mod.getConfig().getString(path + ".type"))) current = type;
            type.value = mod.getConfig().getInt(path + ".values." + type.name, type.defaultValue);
        }
    }

    @Override
    public void save() {
        mod.getConfig().set(path + ".type", current.name);
        for (Type type : types) {
            if (type.hasValue()) mod.getConfig().set(path + ".values." + type.name, type.value);
        }
    }

    @Override
    protected void click(InventoryClickEvent event) {
        if (event.isRightClick() && current.hasValue()) {
            int value = current.value + (event.isShiftClick() ? -current.step : current.step);
            // Shift right click subtracts the step, plain right click adds it, and leaving the
            // range wraps to the other end. With min 1, max 5 and step 1, 5 goes to 1 and 1 goes
            // to 5.
            current.value = value > current.max ? current.min : value < current.min ? current.max : value;
        } else {
            // Any other click, or a right click on a plain type, selects the next type, wrapping
            // from the last to the first.
            current = types.get((types.indexOf(current) + 1) % types.size());
        }
    }
}
