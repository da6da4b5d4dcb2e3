/*
 * Toggles whether a player is vanished: the sender when called without arguments, or one named
 * online player when given a name. Console senders and players lacking the vanish permission are
 * rejected first. The state sits on the ChallengePlayer obtained from the challenge manager. Each
 * branch inverts isVanished and sends the matching language message, with the target's name in
 * place of {0} when another player is the target.
 */
package de.dratelor.challenges.commands.vanish;

import de.dratelor.challenges.ChallengePlayer;
import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Permissions;
import de.dratelor.challenges.language.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {

        if (!(sender instanceof Player)) {
            Message.getCommandDefaultMessages("players-only").withPrefix(Prefix.ERROR).send(sender);
            return true;
        }
        Player bukkitPlayer = (Player) sender;

        if(!bukkitPlayer.hasPermission(Permissions.vanish)) {
            Message.getCommandDefaultMessages("no-rights").withPrefix(Prefix.ERROR).send(sender);
            return true;
        }

        ChallengePlayer player = ChallengeSystem.getChallengeManager().getPlayer(bukkitPlayer);

        // Example: a vanished sender runs the command bare, so isVanished is true,
        // setVanished(false) makes them visible and the self-off message is sent.
        if (args.length == 0) {
            if(player.isVanished()) {
                player.setVanished(false);
                Message.getCommandMessage("vanish.self-off").withPrefix(Prefix.SYSTEM).send(sender);
            } else {
                player.setVanished(true);
                Message.getCommandMessage("vanish.self-on").withPrefix(Prefix.SYSTEM).send(sender);
            }
            return true;
        }

        if(args.length == 1) {
            // Only players currently online resolve, and null means the name matched no one
            // online.
            Player mentioned = Bukkit.getPlayer(args[0]);
            if(mentioned == null) {
                Message.getCommandDefaultMessages("player-not-online").withPrefix(Prefix.ERROR).send(sender);
                return true;
            }
            ChallengePlayer target = ChallengeSystem.getChallengeManager().getPlayer(mentioned);
            // The same inversion as the self case, applied to the named player, while the
            // confirmation goes to the sender.
            if(target.isVanished()) {
                target.setVanished(false);
                Message.getCommandMessage("vanish.other-off").replace("{0}", target.getName()).withPrefix(Prefix.SYSTEM).send(sender);
            } else {
                target.setVanished(true);
                Message.getCommandMessage("vanish.other-on").replace("{0}", target.getName()).withPrefix(Prefix.SYSTEM).send(sender);
            }
            return true;
        }
        // Any argument count above one shows this usage hint; returning true keeps Bukkit from
        // adding its own usage text.
        Message.getCommandDefaultMessages("use").withPrefix(Prefix.ERROR).sendToUse(bukkitPlayer, "vanish [player]");
        return true;
    }

}
