// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity {
    boolean isOnline();
    String getDisplayName();
    void setDisplayName(String n);
    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);
    void kickPlayer(String m);
    int getPing();
    boolean isSneaking();
    void setSneaking(boolean s);
    boolean isFlying();
    void setFlying(boolean f);
    boolean getAllowFlight();
    void setAllowFlight(boolean f);
    int getLevel();
    void setLevel(int l);
    float getExp();
    void setExp(float e);
    void giveExp(int n);
    void hidePlayer(Plugin p, Player o);
    void showPlayer(Plugin p, Player o);
    boolean canSee(Player o);
    Scoreboard getScoreboard();
    void setScoreboard(Scoreboard s);
    void playSound(Location l, Sound s, float volume, float pitch);
    void updateInventory();
    Spigot spigot();

    /**
     * Both message methods and respawn have empty bodies, so nothing is sent or respawned, unlike
     * a server's Spigot object.
     */
    class Spigot {
        public void sendMessage(BaseComponent... c) { sendMessage(ChatMessageType.CHAT, c); }
        public void sendMessage(ChatMessageType t, BaseComponent... c) { }
        public void respawn() { }
    }
}
