/*
 * Toggles whether the target player may fly and reports the new state, read back after setting it,
 * as "fly.enabled" or "fly.disabled".
 */
package de.dratelor.challenges.commands;

import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Messenger;
import de.dratelor.challenges.language.Permissions;

import org.bukkit.entity.Player;

public class FlyCommand extends PlayerCommand {

    public FlyCommand() {
        super(Permissions.fly);
    }

    @Override
    protected Messenger run(Player p) {
        p.setAllowFlight(!p.getAllowFlight());
        return Message.getCommandMessage(p.getAllowFlight() ? "fly.enabled" : "fly.disabled");
    }
}
