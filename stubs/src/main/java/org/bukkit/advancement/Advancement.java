// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.advancement;

import org.bukkit.NamespacedKey;

public interface Advancement {
    NamespacedKey getKey();
}
