package de.dratelor.challenges.commands;

import de.dratelor.challenges.language.*;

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
