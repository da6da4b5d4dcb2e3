/*
 * Reports the target player's ping in place of {1}, while PlayerCommand fills {0} with the name. A
 * null permission lets anyone run it.
 */
package de.dratelor.challenges.commands;

import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Messenger;

import org.bukkit.entity.Player;

public class PingCommand extends PlayerCommand {

    public PingCommand() {
        super(null);
    }

    @Override
    protected Messenger run(Player p) {
        return Message.getCommandMessage("ping.ping").replace("{1}", p.getPing() + "");
    }
}
