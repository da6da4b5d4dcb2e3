// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

public abstract class FileConfiguration implements ConfigurationSection {
    final Map<String, Object> map = new LinkedHashMap<>();
    final YamlConfigurationOptions options = new YamlConfigurationOptions();
    FileConfiguration root = this, defaults;
    String prefix = "";

    public YamlConfigurationOptions options() { return options; }
    public abstract String saveToString();
    public void save(File f) throws IOException { f.getAbsoluteFile().getParentFile().mkdirs(); Files.writeString(f.toPath(), saveToString()); }
    public Object get(String p) { return get(p, root.defaults == null ? null : root.defaults.get(prefix + p)); }
    public Object get(String p, Object def) { int i = p.indexOf('.'); Object v = i < 0 ? map.get(p) : map.get(p.substring(0, i)) instanceof FileConfiguration s ? s.get(p.substring(i + 1), null) : null; return v != null ? v : def; }
    public boolean contains(String p) { return get(p) != null; }
    public boolean isSet(String p) { return get(p, root.options.copyDefaults ? get(p) : null) != null; }
    public boolean isConfigurationSection(String p) { return get(p) instanceof ConfigurationSection; }
    /**
     * When only the defaults hold a section at p, this stub returns the defaults' own section,
     * unlike Bukkit, which creates a new section in this configuration.
     */
    public ConfigurationSection getConfigurationSection(String p) { return get(p) instanceof ConfigurationSection s ? s : null; }
    public String getString(String p) { return Objects.toString(get(p), null); }
    public String getString(String p, String def) { return Objects.toString(get(p, def), null); }
    public int getInt(String p) { return get(p) instanceof Number n ? n.intValue() : 0; }
    public int getInt(String p, int def) { return get(p, def) instanceof Number n ? n.intValue() : def; }
    public long getLong(String p) { return get(p) instanceof Number n ? n.longValue() : 0; }
    public double getDouble(String p) { return get(p) instanceof Number n ? n.doubleValue() : 0; }
    public boolean getBoolean(String p) { return get(p) instanceof Boolean b && b; }
    public boolean getBoolean(String p, boolean def) { return get(p, def) instanceof Boolean b ? b : def; }
    public List<?> getList(String p) { return get(p) instanceof List<?> l ? l : null; }
    /**
     * This stub turns every element into text with String.valueOf, a null one into "null", and
     * returns an unmodifiable list. Bukkit keeps only scalar elements and returns a mutable list.
     */
    public List<String> getStringList(String p) { return getList(p) == null ? new ArrayList<>() : getList(p).stream().map(String::valueOf).toList(); }
    public Location getLocation(String p) { return get(p) instanceof Location l ? l : null; }
    public ItemStack getItemStack(String p) { return get(p) instanceof ItemStack i ? i : null; }
    public void addDefault(String p, Object v) { if (root.defaults == null) root.defaults = new YamlConfiguration(); root.defaults.set(prefix + p, v); }

    public Set<String> getKeys(boolean deep) {
        Set<String> r = new LinkedHashSet<>();
        if (root.defaults != null && root.options.copyDefaults) for (String k : root.defaults.getKeys(true)) if (k.startsWith(prefix) && (deep || k.indexOf('.', prefix.length()) < 0)) r.add(k.substring(prefix.length()));
        map.forEach((k, v) -> { r.add(k); if (deep && v instanceof FileConfiguration s) s.getKeys(true).forEach(x -> r.add(k + "." + x)); });
        return r;
    }

    public void set(String p, Object v) {
        int i = p.indexOf('.');
        if (i >= 0) section(p.substring(0, i)).set(p.substring(i + 1), v);
        else if (v == null) map.remove(p);
        else map.put(p, v);
    }

    FileConfiguration section(String k) {
        if (map.get(k) instanceof FileConfiguration c) return c;
        YamlConfiguration c = new YamlConfiguration();
        c.root = root;
        c.prefix = prefix + k + ".";
        map.put(k, c);
        return c;
    }
}
