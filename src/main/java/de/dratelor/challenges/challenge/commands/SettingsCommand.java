/*
 * Opens the challenge settings GUI for a player who holds the settings permission. Console senders
 * get "players-only" before the permission is checked.
 */
package de.dratelor.challenges.challenge.commands;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Permissions;
import de.dratelor.challenges.language.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SettingsCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The player check comes first, so the cast below can't fail.
        String error = !(sender instanceof Player) ? "players-only" : !sender.hasPermission(Permissions.settings) ? "no-rights" : null;
        if (error != null) {
            Message.getCommandDefaultMessages(error).withPrefix(Prefix.ERROR).send(sender);
            return true;
        }
        // The cast is covered by the instanceof check above.
        Challenge.openSettingsGui((Player) sender);
        return true;
    }
}
