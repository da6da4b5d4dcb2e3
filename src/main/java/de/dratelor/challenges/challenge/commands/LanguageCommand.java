/*
 * Handles the language command: it checks permission and argument count, then either lists the
 * available languages with the current one or switches to the named language. Every reply is a
 * localized message sent back to the caller.
 */
package de.dratelor.challenges.challenge.commands;

import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.language.LanguageManager;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Permissions;
import de.dratelor.challenges.language.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class LanguageCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        LanguageManager languages = ChallengeSystem.getLanguageManager();
        // The permission check comes first, so a caller without rights gets "no-rights" even when
        // they also passed too many arguments; more than one argument gives "use".
        String error = !sender.hasPermission(Permissions.language) ? "no-rights" : args.length > 1 ? "use" : null;
        if (error != null) {
            Message.getCommandDefaultMessages(error).withPrefix(Prefix.ERROR).sendToUse(sender, "language [name]");
        } else if (args.length == 0) {
            // With no argument, {0} gets the comma-joined available language names and {1} the
            // active language.
            Message.getCommandMessage("language.list").replace("{0}", String.join(", ", languages.getAvailableLanguageNames())).replace("{1}", languages.getLanguage()).withPrefix(Prefix.SYSTEM).send(sender);
        } else {
            // setLanguage's boolean result picks the reply, and {0} echoes the requested name in
            // both cases.
            Message.getCommandMessage(languages.setLanguage(args[0]) ? "language.changed" : "language.unknown").replace("{0}", args[0]).withPrefix(Prefix.SYSTEM).send(sender);
        }
        return true;
    }
}
