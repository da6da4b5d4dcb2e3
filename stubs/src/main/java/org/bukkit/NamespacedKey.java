// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit;

public record NamespacedKey(String getNamespace, String getKey) {
    public static NamespacedKey minecraft(String key) { return new NamespacedKey("minecraft", key); }
    public String toString() { return getNamespace + ":" + getKey; }
}
