/*
 * Abstract base for team-versus mods in the TEAMVS menu, each with a teams count property. Before
 * it enables itself, a mod disables every other enabled team-vs mod the manager lists and redraws
 * that mod's menu item. Enable and disable each fire a Bukkit event once the base class call has
 * returned. Subclasses supply the action bar text and the scoreboard lines for each team.
 */
package de.dratelor.challenges.challenge.types.teamvs;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.types.AbstractMod;
import de.dratelor.challenges.challenge.types.IMod;
import de.dratelor.challenges.challenge.types.property.IntProperty;
import de.dratelor.challenges.events.TeamVsModDisabledEvent;
import de.dratelor.challenges.events.TeamVsModEnabledEvent;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public abstract class BasicTeamVs extends AbstractMod {

    /**
     * Registered through addProperty so the base mod tracks it; the cast restores the IntProperty
     * type of the returned value.
     */
    protected IntProperty teams = (IntProperty) addProperty(new IntProperty(this, Material.WHITE_BANNER, "teams", 13, 2, 8, 2, 1, 1));

    public BasicTeamVs(String name, String configName) {
        super(GuiMenu.TEAMVS, name, configName, false);
    }

    public IntProperty getTeamsValue() {
        return teams;
    }

    @Override
    public void enable(boolean playerExecutor) {
        for (IMod mod : Challenge.getChallengeManager().getTeamVsMods()) {
            // The identity check skips this mod itself, so enabling an already enabled mod does
            // not disable it first.
            if (mod != this && mod.isEnabled()) {
                mod.disable(true);
                mod.updateItem();
            }
        }
        super.enable(playerExecutor);
        Bukkit.getPluginManager().callEvent(new TeamVsModEnabledEvent(this));
    }

    @Override
    public void disable(boolean playerExecutor) {
        super.disable(playerExecutor);
        Bukkit.getPluginManager().callEvent(new TeamVsModDisabledEvent(this));
    }

    public abstract boolean hasCustomActionbar(Player p);

    public abstract String getCustomActionbar(Player p, boolean paused);

    public abstract List<String> getScoreboardLines(int team);
}
