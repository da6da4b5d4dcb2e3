// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.plugin;

import org.bukkit.event.*;

public interface PluginManager {
    void registerEvents(Listener l, Plugin p);
    void callEvent(Event e);
}
