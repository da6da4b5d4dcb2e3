package de.dratelor.challenges.commands;

import de.dratelor.challenges.language.*;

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
