// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.event.raid;

import java.util.List;
import org.bukkit.Raid;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.*;

public class RaidFinishEvent extends Event {
    private final List<Player> winners;

    public RaidFinishEvent(Raid raid, World world, List<Player> winners) { this.winners = winners; }
    public List<Player> getWinners() { return winners; }
}
