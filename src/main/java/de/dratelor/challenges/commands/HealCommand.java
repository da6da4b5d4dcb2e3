package de.dratelor.challenges.commands;

import de.dratelor.challenges.language.*;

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
