/*
 * Lets a player set their team by number or, with no argument, see their current team. Both go
 * through the challenge manager's TeamHandler.
 */
package de.dratelor.challenges.challenge.commands;

import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.challenge.mods.teamvs.handler.TeamHandler;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeamCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            Message.getCommandDefaultMessages("players-only").withPrefix(Prefix.ERROR).send(sender);
            return true;
        }
        Player p = (Player) sender;
        TeamHandler teams = ChallengeSystem.getChallengeManager().getTeamHandler();
        try {
            // A non-numeric argument throws NumberFormatException, which is an
            // IllegalArgumentException, so "team abc" ends in the "team.invalid" reply below.
            if (args.length > 0) teams.setTeam(p, Integer.parseInt(args[0]));
            else Message.getCommandMessage("team.current").replace("{0}", teams.getTeam(p) + "").withPrefix(Prefix.SYSTEM).send(p);
        } catch (IllegalArgumentException | NullPointerException e) {
            Message.getCommandMessage("team.invalid").withPrefix(Prefix.ERROR).send(p);
        }
        return true;
    }
}
