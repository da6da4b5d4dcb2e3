// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.configuration;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);
    boolean contains(String p);
    boolean isSet(String p);
    boolean isConfigurationSection(String p);
    Object get(String p);
    Object get(String p, Object def);
    void set(String p, Object v);
    void addDefault(String p, Object v);
    ConfigurationSection getConfigurationSection(String p);
    String getString(String p);
    String getString(String p, String def);
    int getInt(String p);
    int getInt(String p, int def);
    long getLong(String p);
    double getDouble(String p);
    boolean getBoolean(String p);
    boolean getBoolean(String p, boolean def);
    List<?> getList(String p);
    List<String> getStringList(String p);
    Location getLocation(String p);
    ItemStack getItemStack(String p);
}
