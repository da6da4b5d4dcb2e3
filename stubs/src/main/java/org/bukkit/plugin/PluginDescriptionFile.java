// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
    private final Map<String, Object> map;

    /**
     * Skips Bukkit's checks that name, version and main are present and valid.
     */
    public PluginDescriptionFile(InputStream in) { map = new Yaml().load(in); }
    public String getName() { return (String) map.get("name"); }
    public String getVersion() { return "" + map.get("version"); }
    public String getMain() { return (String) map.get("main"); }
    public String getFullName() { return getName() + " v" + getVersion(); }
    public PluginLoadOrder getLoad() { return PluginLoadOrder.valueOf((String) map.getOrDefault("load", "POSTWORLD")); }
    public Map<String, Map<String, Object>> getCommands() { return (Map<String, Map<String, Object>>) map.getOrDefault("commands", Map.of()); }
}
