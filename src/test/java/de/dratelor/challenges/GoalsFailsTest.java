package de.dratelor.challenges;

import static de.dratelor.challenges.challenge.objects.EndCause.*;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.event.raid.*;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.Test;

class GoalsFailsTest extends TestServer {

    static void is(Object c, String mod, Object... e) {
        enable(mod);
        for (GameMode g : List.of(GameMode.CREATIVE, GameMode.SURVIVAL)) {
            assertNull(ended);
            alex.setGameMode(g);
            for (Object x : e) {
                if (x instanceof EntityType t) ((LivingEntity) alex.getWorld().spawnEntity(alex.getLocation(), t)).damage(1e9, alex);
                else fire(x instanceof Material m ? new EntityPickupItemEvent(alex, alex.getWorld().dropItem(alex.getLocation(), new ItemStack(m)), 0) : (Event) x);
            }
        }
        assertEquals(c, ended);
    }

    static Event craft(Material m) {
        return new CraftItemEvent(() -> new ItemStack(m), alex.getOpenInventory(), null, 0, null, null);
    }

    @Test void dragon() { is(WON, "Enderdragon Goal", EntityType.ENDER_DRAGON); }
    @Test void wither() { is(WON, "Wither Goal", EntityType.WITHER); }
    @Test void elder() { is(WON, "Elder Guardian Goal", EntityType.ELDER_GUARDIAN); }
    @Test void collect() { is(WON, "Collect Items Goal", (Object[]) Material.values()); }
    @Test void rare() { is(WON, "Rare Things Goal", NETHER_STAR, DRAGON_EGG, ELYTRA, TRIDENT, TOTEM_OF_UNDYING, HEART_OF_THE_SEA); }
    @Test void allItems() { is(WON, "All Items Goal", (Object[]) Material.values()); }
    @Test void raid() { is(WON, "Raid Goal", new RaidFinishEvent(null, null, List.of(alex))); }
    @Test void death() { is(LOST, "Death Fail", new PlayerDeathEvent(alex, null, 0, "")); }
    @Test void xp() { is(LOST, "Xp Fail", new PlayerExpChangeEvent(alex, 1)); }
    @Test void breaks() { is(LOST, "Block Break Fail", new BlockBreakEvent(alex.getLocation().getBlock(), alex)); }
    @Test void places() { is(LOST, "Block Place Fail", new BlockPlaceEvent(null, null, null, null, alex, true)); }
    @Test void crafts() { is(LOST, "Crafting Fail", craft(STICK)); }
    @Test void left() { is(LOST, "Leftclick Fail", new PlayerInteractEvent(alex, Action.LEFT_CLICK_AIR, null, null, null)); }
    @Test void right() { is(LOST, "Rightclick Fail", new PlayerInteractEntityEvent(alex, alex)); }
    @Test void dirt() { is(LOST, "Dirt Fail", new PlayerMoveEvent(alex, null, alex.getLocation())); }
    @Test void water() { alex.getLocation().getBlock().setType(WATER); is(LOST, "Water Fail", new PlayerMoveEvent(alex, null, alex.getLocation())); }

    @Test
    void diamond() {
        enable("Diamond Goal");
        alex.getInventory().addItem(new ItemStack(DIAMOND));
        server.tick(20);
        assertEquals(WON, ended);
    }

    @Test
    void craftItems() {
        ChallengeSystem.getChallengeManager().getMod("Craft Items Goal").getConfig().set("values.items", List.of("STICK"));
        is(WON, "Craft Items Goal", craft(STICK));
    }

    @Test
    void trade() {
        alex.openInventory(Bukkit.createInventory(null, InventoryType.MERCHANT)).setItem(2, new ItemStack(EMERALD));
        enable("Trade Fail");
        server.click(alex, 2);
        assertEquals(LOST, ended);
    }
}
