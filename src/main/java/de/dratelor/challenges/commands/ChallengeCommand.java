/*
 * Lists the active mods to the sender, one line per menu in GuiMenu declaration order. Each line
 * names the menu and joins its mods' localized names with commas. With no active mods it sends the
 * "none" message, and the loop then adds nothing.
 */
package de.dratelor.challenges.commands;

import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.types.IMod;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Prefix;

import java.util.Collection;
import java.util.stream.Collectors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ChallengeCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Collection<IMod> mods = ChallengeSystem.getChallengeManager().getActiveMods();
        if (mods.isEmpty()) Message.getCommandMessage("challenges.none").withPrefix(Prefix.SYSTEM).send(sender);
        for (GuiMenu menu : GuiMenu.values()) {
            String names = mods.stream().filter(m -> m.getMenu() == menu).map(m -> Message.getModAttribute(m, "name").toString()).collect(Collectors.joining(", "));
            // Menus without an active mod are skipped. Returning true keeps Bukkit from printing
            // the command usage.
            if (!names.isEmpty())
                Message.getCommandMessage("challenges.menu").replace("{0}", Message.get("gui.menu." + menu.name().toLowerCase()).toString()).replace("{1}", names).withPrefix(Prefix.SYSTEM).send(sender);
        }
        return true;
    }
}
