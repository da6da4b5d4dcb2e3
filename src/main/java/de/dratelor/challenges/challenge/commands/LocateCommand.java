/*
 * Reports the calling player's world and block coordinates back to them as a localized message.
 */
package de.dratelor.challenges.challenge.commands;

import de.dratelor.challenges.commands.PlayerCommand;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Messenger;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class LocateCommand extends PlayerCommand {

    public LocateCommand() {
        super(null);
    }

    @Override
    protected Messenger run(Player p) {
        Location l = p.getLocation();
        // The message is returned unsent, with the world name in {1} and the whole-block
        // coordinates in {2}, for example "12, 64, -30".
        return Message.getCommandMessage("locate.location").replace("{1}", l.getWorld().getName()).replace("{2}", l.getBlockX() + ", " + l.getBlockY() + ", " + l.getBlockZ());
    }
}
