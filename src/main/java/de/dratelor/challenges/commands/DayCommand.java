/*
 * Sets the sender's world time to day, or to night when the command is named "night", after
 * checking that the sender is a player with the time permission.
 */
package de.dratelor.challenges.commands;

import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Permissions;
import de.dratelor.challenges.language.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DayCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The player check comes first, so the console gets "players-only" before rights are ever
        // checked.
        String error = !(sender instanceof Player) ? "players-only" : !sender.hasPermission(Permissions.time) ? "no-rights" : null;
        if (error != null) {
            Message.getCommandDefaultMessages(error).withPrefix(Prefix.ERROR).send(sender);
            return true;
        }
        // NightCommand runs this for "night"
        ((Player) sender).getWorld().setTime(command.getName().equals("night") ? 13000 : 1000);
        // The key is built from the command name, so day sends "day.done" and night sends
        // "night.done".
        Message.getCommandMessage(command.getName() + ".done").withPrefix(Prefix.SYSTEM).send(sender);
        return true;
    }
}
