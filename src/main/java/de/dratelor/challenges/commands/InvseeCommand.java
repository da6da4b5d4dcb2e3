/*
 * Opens the named online player's inventory object itself in the sender's inventory view, and
 * exactly one argument is required.
 */
package de.dratelor.challenges.commands;

import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Permissions;
import de.dratelor.challenges.language.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InvseeCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player p = args.length == 1 ? Bukkit.getPlayer(args[0]) : null;
        // Checks run in order: player sender, permission, exactly one argument, target online. The
        // first check that fails picks the message.
        String error = !(sender instanceof Player) ? "players-only" : !sender.hasPermission(Permissions.invsee) ? "no-rights" : args.length != 1 ? "use" : p == null ? "player-not-online" : null;
        if (error != null) {
            Message.getCommandDefaultMessages(error).withPrefix(Prefix.ERROR).sendToUse(sender, "invsee <player>");
            return true;
        }
        ((Player) sender).openInventory(p.getInventory());
        return true;
    }
}
