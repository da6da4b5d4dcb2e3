// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.inventory.meta.ItemMeta;
import standin.Obj;

public class ItemStack implements Cloneable, ConfigurationSerializable {
    private Material type;
    private int amount;
    private Map<String, Object> meta;

    public ItemStack(Material t) { this(t, 1); }
    public ItemStack(Material t, int amount) { type = t; this.amount = amount; }
    public Material getType() { return type; }
    public void setType(Material t) { type = t; }
    public int getAmount() { return amount; }
    public void setAmount(int a) { amount = a; }
    public boolean hasItemMeta() { return meta != null; }
    /**
     * Gives a meta view even for AIR, where Bukkit returns null.
     */
    public ItemMeta getItemMeta() { return Obj.meta(meta); }
    /**
     * A null argument throws here, whereas Bukkit clears the meta and returns true.
     */
    public boolean setItemMeta(ItemMeta m) { meta = Obj.of(m).props; meta = meta.isEmpty() ? null : new HashMap<>(meta); return true; }
    public boolean isSimilar(ItemStack s) { return s != null && type == s.type && Objects.equals(meta, s.meta); }
    public boolean equals(Object o) { return o instanceof ItemStack s && isSimilar(s) && amount == s.amount; }
    public int hashCode() { return Objects.hash(type, amount, meta); }
    public ItemStack clone() { ItemStack s = new ItemStack(type, amount); s.setItemMeta(getItemMeta()); return s; }
    public String toString() { return "ItemStack" + serialize(); }

    public Map<String, Object> serialize() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type.name());
        m.put("amount", amount);
        if (meta != null) m.put("meta", meta);
        return m;
    }

    public static ItemStack deserialize(Map<String, Object> m) {
        ItemStack s = new ItemStack(Material.valueOf((String) m.get("type")), (Integer) m.get("amount"));
        s.meta = (Map<String, Object>) m.get("meta");
        return s;
    }
}
