// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    boolean copyDefaults;
    String header;

    public boolean copyDefaults() { return copyDefaults; }
    public YamlConfigurationOptions copyDefaults(boolean v) { copyDefaults = v; return this; }
    public YamlConfigurationOptions header(String h) { header = h; return this; }
}
