// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta extends Cloneable {
    boolean hasDisplayName();
    String getDisplayName();
    void setDisplayName(String n);
    boolean hasLore();
    List<String> getLore();
    void setLore(List<String> l);
    boolean isUnbreakable();
    void setUnbreakable(boolean u);
    ItemMeta clone();
}
