// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.configuration.serialization;

import java.util.Map;

public interface ConfigurationSerializable {
    Map<String, Object> serialize();
}
