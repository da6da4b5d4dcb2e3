/*
 * Tracks which team number each online player belongs to while a TeamVS mod is active, and puts
 * each player on their team's scoreboard. Players who join are placed in a random team; when a mod
 * is enabled, everyone online is dealt into teams in turn; when it is disabled, the assignments
 * are cleared and the scoreboards are reset. The constructor creates the ScoreboardManager, which
 * starts its refresh task right away, and registers this object as an event listener.
 */
package de.dratelor.challenges.challenge.mods.teamvs.handler;

import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.challenge.manager.ChallengeMaster;
import de.dratelor.challenges.challenge.types.teamvs.BasicTeamVs;
import de.dratelor.challenges.events.TeamVsModDisabledEvent;
import de.dratelor.challenges.events.TeamVsModEnabledEvent;
import de.dratelor.challenges.language.Message;

import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class TeamHandler implements Listener {

    private final ChallengeMaster manager;
    private final Random random;
    /**
     * Team numbers run from 1 up to the active mod's team count, which both setTeam and onJoin
     * enforce.
     */
    private final ConcurrentHashMap<Player, Integer> teams = new ConcurrentHashMap<>();
    private final ScoreboardManager scoreboardManager;

    public TeamHandler(ChallengeMaster manager) {
        this.manager = manager;
        this.random = new Random();
        this.scoreboardManager = new ScoreboardManager(manager, this);
        ChallengeSystem.getInstance().addEventListener(this);
    }

    public ChallengeMaster getManager() {
        return manager;
    }

    public int getTeam(final Player p) throws NullPointerException {
        // A player without a team has no entry, so unboxing the null result throws
        // NullPointerException, as the throws clause states.
        return teams.get(p);
    }

    /**
     * Sets the team from player.
     *
     * @param p    the player
     * @param team the team
     * @throws IllegalArgumentException team too high/low or when no mod is selected
     */
    @SuppressWarnings("ConstantConditions")
    public void setTeam(final Player p, final int team) throws IllegalArgumentException {
        if (!manager.isTeamVsModActive())
            throw new IllegalArgumentException("No TeamVS mod active");

        BasicTeamVs mod = manager.getActiveTeamVsMod();
        // Valid teams run from 1 to the mod's team count; with 4 teams, 0 or 5 is rejected before
        // any state changes.
        if (team > mod.getTeamsValue().getValue() || team < 1) {
            throw new IllegalArgumentException("Team too high/low.");
        }

        teams.remove(p);
        teams.put(p, team);
        // Update Scoreboard
        p.setScoreboard(scoreboardManager.getFromTeam(team, mod).getScoreboard());
        Message.getTeamVsMessage("team-joined")
                .replace("{0}", team + "")
                .withPrefix(mod)
                .send(p);
    }

    @SuppressWarnings("ConstantConditions")
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onJoin(final PlayerJoinEvent event) {
        if (!manager.isTeamVsModActive()) {
            return;
        }
        BasicTeamVs mod = manager.getActiveTeamVsMod();
        // nextInt(n) returns 0 to n-1, so adding 1 gives a team from 1 to n; with 3 teams the
        // result is 1, 2 or 3.
        int team = random.nextInt(mod.getTeamsValue().getValue()) + 1;
        teams.put(event.getPlayer(), team);
        Message.getTeamVsMessage("team-joined")
                .replace("{0}", team + "")
                .withPrefix(mod)
                .send(event.getPlayer());
        // Update Scoreboard
        event.getPlayer().setScoreboard(scoreboardManager.getFromTeam(team, mod).getScoreboard());
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onQuit(final PlayerQuitEvent event) {
        if (!manager.isTeamVsModActive()) {
            return;
        }
        // Only the scoreboard is reset; the player's team entry stays in the map.
        event.getPlayer().setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onEnable(final TeamVsModEnabledEvent event) {
        BasicTeamVs mod = event.getMod();
        // Reassign teams
        int team = 1;
        for (Player p : Bukkit.getOnlinePlayers()) {
            setTeam(p, team);
            p.setScoreboard(scoreboardManager.getFromTeam(team, mod).getScoreboard());
            team++;
            if (team > mod.getTeamsValue().getValue()) {
                team = 1;
            }
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onDisable(final TeamVsModDisabledEvent event) {
        // Both the team map and the board map are emptied, so a later enable starts from fresh
        // boards.
        teams.clear();
        scoreboardManager.resetAll();
    }
}
