/*
 * Sets a game mode for the sender or for a named player. The mode can be given by name in any case
 * or by its numeric value, such as 1 for creative.
 */
package de.dratelor.challenges.commands;

import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Permissions;
import de.dratelor.challenges.language.Prefix;
import de.dratelor.challenges.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GamemodeCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        GameMode mode = null;
        for (GameMode m : GameMode.values())
            if (args.length > 0 && (m.name().equalsIgnoreCase(args[0]) || args[0].equals(m.getValue() + ""))) mode = m;
        Player p = args.length > 1 ? Bukkit.getPlayer(args[1]) : sender instanceof Player ? (Player) sender : null;
        // Errors are checked in order: rights, then an unknown mode, then a missing player. A
        // console sender without a player argument gets "use", not "player-not-online".
        String error = !sender.hasPermission(Permissions.gamemode) ? "no-rights" : mode == null ? "use" : p != null ? null : args.length > 1 ? "player-not-online" : "use";
        if (error != null) {
            Message.getCommandDefaultMessages(error).withPrefix(Prefix.ERROR).sendToUse(sender, "gamemode <mode> [player]");
            return true;
        }
        p.setGameMode(mode);
        // Utils.getName turns CREATIVE into "Creative" for the message.
        Message.getCommandMessage("gamemode.done").replace("{0}", p.getName()).replace("{1}", Utils.getName(mode.name())).withPrefix(Prefix.SYSTEM).send(sender);
        return true;
    }
}
