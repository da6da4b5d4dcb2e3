// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.attribute;

public interface AttributeInstance {
    double getBaseValue();
    void setBaseValue(double v);
    double getValue();
    double getDefaultValue();
}
