/*
 * Draws a random list of target materials on enable and records, per team, which targets its
 * players obtain. The challenge ends as won once a team's set passes won, which by default needs
 * all targets. Pickups count in collect mode and crafts in craft mode, both through count. The
 * list and the team sets are kept in the config and feed the action bar and the scoreboard lines.
 */
package de.dratelor.challenges.challenge.mods.teamvs;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.objects.EndCause;
import de.dratelor.challenges.challenge.types.teamvs.BasicTeamVs;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.inventory.CraftItemEvent;

// Random items that each team has to get: by picking them up, or by crafting them.
public abstract class ItemTeamVs extends BasicTeamVs {

    /**
     * True makes only crafting count, false only pickups.
     */
    private final boolean craft;
    protected List<Material> items = new ArrayList<>();
    /**
     * Maps a team number to the targets it has obtained. Each set is created on first access.
     */
    private final Map<Integer, Set<Material>> found = new ConcurrentHashMap<>();

    public ItemTeamVs(String name, String configName, boolean craft) {
        super(name, configName);
        this.craft = craft;
    }

    protected abstract int size();

    protected boolean won(Set<Material> got) {
        return got.containsAll(items);
    }

    protected boolean fits(Material m) {
        return Utils.isObtainable(m);
    }

    /**
     * A NullPointerException while getting the team number gives 0, which the other methods treat
     * as no team.
     */
    private int team(Player p) {
        try {
            return Challenge.getChallengeManager().getTeamHandler().getTeam(p);
        } catch (NullPointerException e) {
            return 0;
        }
    }

    private Set<Material> got(int team) {
        return found.computeIfAbsent(team, t -> ConcurrentHashMap.newKeySet());
    }

    @Override
    public void onEnable() {
        // A non-empty list, such as one read by loadValues, is kept instead of being drawn again.
        if (!items.isEmpty()) return;
        List<Material> pool = new ArrayList<>();
        for (Material m : Material.values()) {
            if (fits(m)) pool.add(m);
        }
        Collections.shuffle(pool);
        // With size 10 and 900 fitting materials, the first 10 shuffled ones are used. Fewer
        // fitting materials than size give a shorter list.
        items = pool.subList(0, Math.min(size(), pool.size()));
    }

    @Override
    public void onDisable() {
    }

    @Override
    public void loadValues() {
        // valueOf throws on a name that is not a Material.
        items = config.getStringList(valuesString + "items").stream().map(Material::valueOf).toList();
        found.clear();
        // Only team numbers 1 to 8 are read back.
        for (int t = 1; t <= 8; t++) {
            for (String s : config.getStringList(valuesString + t)) got(t).add(Material.valueOf(s));
        }
    }

    @Override
    public void saveValues() {
        config.set(valuesString + "items", names(items));
        found.forEach((t, s) -> config.set(valuesString + t, names(s)));
    }

    private List<String> names(Collection<Material> list) {
        return list.stream().map(Enum::name).toList();
    }

    @Override
    public void registerDefaultValues() {
    }

    @Override
    public void resetValues() {
        items = new ArrayList<>();
        found.clear();
        config.set("values", null);
    }

    private void count(Player p, Material m) {
        int t = team(p);
        // add returns false for a target the team already has, so a repeat never rechecks the win.
        // won runs only after a new target has been added.
        if (!canBeExecuted() || Challenge.ignorePlayer(p) || t == 0 || !items.contains(m) || !got(t).add(m) || !won(got(t))) return;
        Challenge.getChallengeManager().endChallenge(this, EndCause.WON, Message.getTeamVsMessage("won").replace("{0}", String.valueOf(t)).toString());
    }

    @EventHandler(ignoreCancelled = true)
    public void onPickup(EntityPickupItemEvent event) {
        if (!craft && event.getEntity() instanceof Player) count((Player) event.getEntity(), event.getItem().getItemStack().getType());
    }

    @EventHandler(ignoreCancelled = true)
    public void onCraft(CraftItemEvent event) {
        if (craft) count((Player) event.getWhoClicked(), event.getRecipe().getResult().getType());
    }

    @Override
    public boolean hasCustomActionbar(Player p) {
        return team(p) > 0;
    }

    @Override
    public String getCustomActionbar(Player p, boolean paused) {
        int t = team(p);
        // {0} is the team, {1} the targets found, {2} the list length and {3} the timer. While
        // paused, only the pause text shows.
        return paused ? Message.getTimerActionbar("paused").toString() : Message.getTeamVsMessage("actionbar").replace("{0}", String.valueOf(t))
                .replace("{1}", String.valueOf(got(t).size())).replace("{2}", String.valueOf(items.size()))
                .replace("{3}", Utils.getTimeDisplay(Challenge.getTimer().getSeconds())).toString();
    }

    @Override
    public List<String> getScoreboardLines(int team) {
        List<String> lines = new ArrayList<>();
        for (Material m : items) {
            // One line per target in list order, prefixed with code a when the team has it and c
            // when it does not.
            lines.add(Utils.colorByte + (got(team).contains(m) ? "a" : "c") + Utils.getName(m.name()));
        }
        return lines;
    }
}
