/*
 * Fills the target player's food and saturation to 20, the vanilla maximum food level, through
 * PlayerCommand; it needs the feed permission.
 */
package de.dratelor.challenges.commands;

import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Messenger;
import de.dratelor.challenges.language.Permissions;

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
