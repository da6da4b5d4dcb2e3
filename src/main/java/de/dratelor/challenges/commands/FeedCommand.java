package de.dratelor.challenges.commands;

import de.dratelor.challenges.language.*;

import org.bukkit.entity.Player;

public class FeedCommand extends PlayerCommand {

    public FeedCommand() {
        super(Permissions.feed);
    }

    @Override
    protected Messenger run(Player p) {
        p.setFoodLevel(20);
        p.setSaturation(20);
        return Message.getCommandMessage("feed.done");
    }
}
