package de.dratelor.challenges.commands;

import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Messenger;
import de.dratelor.challenges.language.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

// A command for the sender or a named online player: /<command> [player]
public abstract class PlayerCommand implements CommandExecutor {

    private final String permission;

    protected PlayerCommand(String permission) {
        this.permission = permission;
    }

    // Acts on the player and returns the answer to the sender, {0} is the player's name.
    protected abstract Messenger run(Player p);

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player p = args.length > 0 ? Bukkit.getPlayer(args[0]) : sender instanceof Player ? (Player) sender : null;
        String error = permission != null && !sender.hasPermission(permission) ? "no-rights" : p != null ? null : args.length > 0 ? "player-not-online" : "use";
        if (error != null) {
            Message.getCommandDefaultMessages(error).withPrefix(Prefix.ERROR).sendToUse(sender, command.getName() + " [player]");
            return true;
        }
        run(p).replace("{0}", p.getName()).withPrefix(Prefix.SYSTEM).send(sender);
        return true;
    }
}
