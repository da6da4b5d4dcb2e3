/*
 * Restores the target player to the value of the max health attribute, sets food to 20 and puts
 * out fire by zeroing fire ticks; it needs the heal permission.
 */
package de.dratelor.challenges.commands;

import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Messenger;
import de.dratelor.challenges.language.Permissions;

import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;

public class HealCommand extends PlayerCommand {

    public HealCommand() {
        super(Permissions.heal);
    }

    @Override
    protected Messenger run(Player p) {
        p.setHealth(p.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue());
        p.setFoodLevel(20);
        p.setFireTicks(0);
        return Message.getCommandMessage("heal.done");
    }
}
