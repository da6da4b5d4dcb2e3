// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.event.server;

import java.net.InetAddress;
import org.bukkit.event.*;

public class ServerListPingEvent extends Event {
    private String motd;

    public ServerListPingEvent(InetAddress address, String motd, int numPlayers, int maxPlayers) { super(true); this.motd = motd; }
    public String getMotd() { return motd; }
    public void setMotd(String motd) { this.motd = motd; }
}
