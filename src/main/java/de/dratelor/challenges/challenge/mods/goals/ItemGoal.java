/*
 * Subclasses fix the target list while this class watches pickups, crafts and, when both count,
 * every online inventory each tick. Each new wanted material is added to found, saved, and shown
 * on the boss bar. Once next() returns null the run is won; otherwise a found message is
 * broadcast. next() and wanted() can be overridden to require an order, and load() and save()
 * store material lists by enum name under the values path.
 */
package de.dratelor.challenges.challenge.mods.goals;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.objects.EndCause;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.timer.schedule.Schedule;
import de.dratelor.challenges.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

// Goals won by getting items (picked up, crafted, or both: then also found in inventories); progress in a boss bar.
public abstract class ItemGoal extends BasicChallenge {

    /**
     * Which sources count. With both set, onTicks also scans each online player's inventory.
     */
    private final boolean pickup, craft;
    private final BossBar bossBar = Bukkit.createBossBar("", BarColor.GREEN, BarStyle.SOLID);
    /**
     * items is the target list. found holds matched materials in the order found, with no
     * duplicates, because wanted() rejects found ones.
     */
    protected List<Material> items, found = new ArrayList<>();

    public ItemGoal(String name, String configName, boolean pickup, boolean craft, Material... items) {
        super(GuiMenu.GOALS, name, configName, false);
        this.pickup = pickup;
        this.craft = craft;
        // List.of gives an unmodifiable list, so subclasses with other targets assign a new list
        // rather than changing this one.
        this.items = List.of(items);
    }

    /**
     * Builds a new mutable list on each call, so callers may shuffle or filter it.
     */
    static List<Material> all() {
        List<Material> list = new ArrayList<>();
        for (Material m : Material.values()) if (Utils.isObtainable(m)) list.add(m);
        return list;
    }

    protected Material next() {
        // Returns the first target not yet found, in list order. null means all are found, which
        // got() treats as a win.
        for (Material m : items) if (!found.contains(m)) return m;
        return null;
    }

    protected boolean wanted(Material m) {
        return items.contains(m) && !found.contains(m);
    }

    @Override
    public void onEnable() {
        Bukkit.getOnlinePlayers().forEach(bossBar::addPlayer);
        update();
    }

    @Override
    public void onDisable() {
        bossBar.removeAll();
    }

    @Override
    public void loadValues() {
        // Replaces found with the saved list; a missing entry gives an empty list.
        found = load("found");
    }

    @Override
    public void resetValues() {
        // Removes only the saved entry.
        getConfig().set(valuesString + "found", null);
    }

    protected List<Material> load(String key) {
        List<Material> list = new ArrayList<>();
        // Names are turned back with Material.valueOf, so each saved name must be a Material
        // constant.
        getConfig().getStringList(valuesString + key).forEach(s -> list.add(Material.valueOf(s)));
        return list;
    }

    protected void save(String key, List<Material> list) {
        saveValue(key, list.stream().map(Enum::name).toList());
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // Reaches players who were offline when onEnable() added the bar.
        if (isEnabled()) bossBar.addPlayer(event.getPlayer());
    }

    @EventHandler(ignoreCancelled = true)
    public void onPickup(EntityPickupItemEvent event) {
        if (pickup && event.getEntity() instanceof Player p) got(p, event.getItem().getItemStack().getType());
    }

    @EventHandler(ignoreCancelled = true)
    public void onCraft(CraftItemEvent event) {
        // Counts the recipe's result type; the cast expects the crafter to be a Player.
        if (craft) got((Player) event.getWhoClicked(), event.getRecipe().getResult().getType());
    }

    @Schedule(mainThread = true)
    public void onTicks() {
        // Null slots are skipped. Only the combined pickup-and-craft mode scans inventories.
        if (pickup && craft && canBeExecuted()) for (Player p : Bukkit.getOnlinePlayers()) for (ItemStack i : p.getInventory().getContents()) if (i != null) got(p, i.getType());
    }

    private void got(Player p, Material m) {
        // Counts only while the goal can run, for players who are not ignored, and for materials
        // wanted() accepts, so a repeat find changes nothing.
        if (!canBeExecuted() || Challenge.ignorePlayer(p) || !wanted(m)) return;
        found.add(m);
        // Saved on every find so progress survives a reload.
        save("found", found);
        update();
        if (next() == null) {
            Challenge.getChallengeManager().endChallenge(this, EndCause.WON, Message.getModAttribute(this, "won").replace("{0}", p.getName()).toString());
        } else {
            Message.getModAttribute(this, "found").replace("{0}", p.getName()).replace("{1}", Utils.getName(m.name())).withPrefix(this).broadcast();
        }
    }

    private void update() {
        Material m = next();
        // {0} is the next item, or "-" when none is left; {1} is a count such as "3/12".
        bossBar.setTitle(Message.getModAttribute(this, "bossbar").replace("{0}", m == null ? "-" : Utils.getName(m.name())).replace("{1}", found.size() + "/" + items.size()).toString());
        // Fraction of targets found; for example, 3 of 12 gives 0.25.
        bossBar.setProgress((double) found.size() / items.size());
    }
}
