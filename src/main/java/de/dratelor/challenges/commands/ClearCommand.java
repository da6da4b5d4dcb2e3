/*
 * Empties the target player's whole inventory through PlayerCommand and answers with "clear.done";
 * it needs the clear permission.
 */
package de.dratelor.challenges.commands;

import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Messenger;
import de.dratelor.challenges.language.Permissions;

import org.bukkit.entity.Player;

public class ClearCommand extends PlayerCommand {

    public ClearCommand() {
        super(Permissions.clear);
    }

    @Override
    protected Messenger run(Player p) {
        p.getInventory().clear();
        return Message.getCommandMessage("clear.done");
    }
}
