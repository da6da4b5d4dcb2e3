/*
 * Resets the worlds in two steps: a caller with the reset permission first gets a warning, and
 * only "reset confirm" actually triggers the world reset.
 */
package de.dratelor.challenges.challenge.commands;

import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Permissions;
import de.dratelor.challenges.language.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ResetCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission(Permissions.reset)) {
            Message.getCommandDefaultMessages("no-rights").withPrefix(Prefix.ERROR).send(sender);
        } else if (args.length == 1 && args[0].equalsIgnoreCase("confirm")) {
            // The sender is passed on so the world manager can address its replies to them.
            ChallengeSystem.getWorldManager().resetWorlds(sender);
        } else {
            Message.getCommandMessage("reset.confirm").withPrefix(Prefix.WARNING).send(sender);
        }
        return true;
    }
}
