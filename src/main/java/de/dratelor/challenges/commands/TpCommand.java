/*
 * Teleports a player to another player or to coordinates in the mover's world. One argument moves
 * the sender to that player. Two arguments move the first named player to the second. Three
 * arguments move the sender to x y z.
 */
package de.dratelor.challenges.commands;

import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Permissions;
import de.dratelor.challenges.language.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player p = args.length == 2 ? Bukkit.getPlayer(args[0]) : sender instanceof Player ? (Player) sender : null;
        Player target = args.length == 1 || args.length == 2 ? Bukkit.getPlayer(args[args.length - 1]) : null;
        Location to = target == null ? null : target.getLocation();
        if (args.length == 3 && p != null) {
            try {
                // A non-numeric coordinate leaves to as null, which becomes the "use" error below.
                // For example, "/tp 10 80 10" moves the sender to (10, 80, 10) in their own world.
                to = new Location(p.getWorld(), Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]));
            } catch (NumberFormatException ignored) {
            }
        }
        // A console sender with one or three arguments gets "players-only"; with two arguments it
        // may move other players.
        String error = !sender.hasPermission(Permissions.teleport) ? "no-rights" : args.length == 0 || args.length > 3 ? "use" : p == null && args.length != 2 ? "players-only"
                : to != null && p != null ? null : args.length == 3 ? "use" : "player-not-online";
        if (error != null) {
            Message.getCommandDefaultMessages(error).withPrefix(Prefix.ERROR).sendToUse(sender, "teleport <player> [target] | <x> <y> <z>");
            return true;
        }
        p.teleport(to);
        Message.getCommandMessage("teleport.done").replace("{0}", p.getName()).withPrefix(Prefix.SYSTEM).send(sender);
        return true;
    }
}
