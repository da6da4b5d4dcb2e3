/*
 * Manages named saved positions through one command: with no argument it lists them, "delete name"
 * removes one, and a single name either saves the player's current location under it or shows that
 * saved location. Storage is delegated to the shared PositionManager.
 */
package de.dratelor.challenges.challenge.commands;

import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Prefix;
import de.dratelor.challenges.utils.PositionManager;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PositionCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players are accepted; more than two arguments, or two arguments whose first is not
        // "delete", is a usage error, so "position foo bar" is rejected.
        String error = !(sender instanceof Player) ? "players-only" : args.length > 2 || args.length == 2 && !args[0].equalsIgnoreCase("delete") ? "use" : null;
        if (error != null) {
            Message.getCommandDefaultMessages(error).withPrefix(Prefix.ERROR).sendToUse(sender, "position [delete] [name]");
            return true;
        }
        Player p = (Player) sender;
        PositionManager positions = ChallengeSystem.getPositionManager();
        // The lookup is done only for the one-argument form; for zero or two arguments l stays
        // null and is not used.
        Location l = args.length == 1 ? positions.getPosition(args[0]) : null;
        if (args.length == 0) {
            Message.getCommandMessage("position.list").replace("{0}", String.join(", ", positions.getPositions())).withPrefix(Prefix.SYSTEM).send(p);
        } else if (args.length == 2) {
            // The reply depends on whether deletePosition found and removed the name, and {0}
            // echoes the name either way.
            Message.getCommandMessage(positions.deletePosition(args[1]) ? "position.deleted" : "position.not-found").replace("{0}", args[1]).withPrefix(Prefix.SYSTEM).send(p);
        } else if (l == null) {
            positions.savePosition(args[0], p.getLocation());
            // The save announcement goes to everyone, not just the sender, naming the player in
            // {0} and the position in {1}.
            Message.getCommandMessage("position.saved").replace("{0}", p.getName()).replace("{1}", args[0]).withPrefix(Prefix.SYSTEM).broadcast();
        } else {
            // {3} holds the distance to the player truncated to whole blocks (12.9 becomes 12), or
            // "-" when the saved position is in another world, since distance can't be measured
            // across worlds.
            Message.getCommandMessage("position.show").replace("{0}", args[0]).replace("{1}", l.getWorld().getName()).replace("{2}", l.getBlockX() + ", " + l.getBlockY() + ", " + l.getBlockZ())
                    .replace("{3}", l.getWorld() == p.getWorld() ? (int) l.distance(p.getLocation()) + "" : "-").withPrefix(Prefix.SYSTEM).send(p);
        }
        return true;
    }
}
