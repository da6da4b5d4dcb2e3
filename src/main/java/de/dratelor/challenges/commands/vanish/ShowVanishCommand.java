/*
 * Toggles, per player, the flag that decides whether a player can see vanished players. It acts on
 * the sender, or on one named online player. Only players holding the vanish permission may run
 * it, and console senders are refused before any state is read. The flag lives on the
 * ChallengePlayer fetched from the challenge manager. Each branch flips it and reports the new
 * state through a language message.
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

public class ShowVanishCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // The sender must be a player, both for the permission check and because the no-argument
        // case toggles the sender's own ChallengePlayer.
        if (!(sender instanceof Player)) {
            Message.getCommandDefaultMessages("players-only").withPrefix(Prefix.ERROR).send(sender);
            return true;
        }
        Player bukkitPlayer = (Player) sender;

        if(!bukkitPlayer.hasPermission(Permissions.vanish)) {
            Message.getCommandDefaultMessages("no-rights").withPrefix(Prefix.ERROR).send(bukkitPlayer);
            return true;
        }

        ChallengePlayer player = ChallengeSystem.getChallengeManager().getPlayer(bukkitPlayer);

        // With no arguments the sender's own flag is inverted: true becomes false with the
        // self-off message, and false becomes true with self-on.
        if (args.length == 0) {
            if (player.canSeeVanish()) {
                player.setCanSeeVanish(false);
                Message.getCommandMessage("show-vanish.self-off").withPrefix(Prefix.SYSTEM).send(sender);
            } else {
                player.setCanSeeVanish(true);
                Message.getCommandMessage("show-vanish.self-on").withPrefix(Prefix.SYSTEM).send(sender);
            }
            return true;
        }

        if (args.length == 1) {
            // The lookup only resolves online players, so an offline or unknown name yields null
            // and ends with the not-online message, leaving every flag unchanged.
            Player mentioned = Bukkit.getPlayer(args[0]);
            if (mentioned == null) {
                Message.getCommandDefaultMessages("player-not-online").withPrefix(Prefix.ERROR).send(bukkitPlayer);
                return true;
            }
            ChallengePlayer target = ChallengeSystem.getChallengeManager().getPlayer(mentioned);
            if (target.canSeeVanish()) {
                target.setCanSeeVanish(false);
                // {0} in the message is filled with the target's name so the sender sees whose
                // view changed.
                Message.getCommandMessage("show-vanish.other-off").replace("{0}", target.getName()).withPrefix(Prefix.SYSTEM).send(sender);
            } else {
                target.setCanSeeVanish(true);
                Message.getCommandMessage("show-vanish.other-on").replace("{0}", target.getName()).withPrefix(Prefix.SYSTEM).send(sender);
            }
            return true;
        }

        // Reached with two or more arguments.
        Message.getCommandDefaultMessages("use").withPrefix(Prefix.ERROR).sendToUse(bukkitPlayer, "showvanish [player]");

        // Unlike the other exits, returning false makes Bukkit also send the usage text registered
        // for the command.
        return false;
    }

}
