/*
 * Checks that each goal mod ends the challenge as WON and each fail mod as LOST. Most tests go
 * through is, which enables one mod and replays the same inputs twice. The first run is in
 * creative, where nothing may end the challenge; the second is in survival, after which ended must
 * equal the expected cause. An input is a ready event, a Material turned into a pickup by Alex, or
 * an EntityType spawned at Alex and killed by him. ended is written by the listener in TestServer
 * and cleared before each test.
 */
package de.dratelor.challenges;

import static de.dratelor.challenges.challenge.objects.EndCause.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.raid.RaidFinishEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class GoalsFailsTest extends TestServer {

    // Fires events, picks up Materials, kills EntityTypes: first in creative (nothing may end), then in survival.
    private static void is(Object c, String mod, Object... things) {
        enable(mod);
        for (GameMode g : List.of(GameMode.CREATIVE, GameMode.SURVIVAL)) {
            // This check runs at the start of each pass. On the survival pass it proves the
            // creative inputs ended nothing. The survival result itself is only checked after the
            // loop.
            assertNull(ended);
            alex.setGameMode(g);
            for (Object x : things) {
                // 1e9 damage kills even bosses with large health pools in one hit, and naming Alex
                // as the damager credits the kill to him.
                if (x instanceof EntityType t) {
                    ((LivingEntity) alex.getWorld().spawnEntity(alex.getLocation(), t)).damage(1e9, alex);
                } else {
                    // A Material becomes an item entity dropped at Alex's feet and then picked up
                    // by him with 0 items left over.
                    fire(x instanceof Material m ? new EntityPickupItemEvent(alex, alex.getWorld().dropItem(alex.getLocation(), new ItemStack(m)), 0) : (Event) x);
                }
            }
        }
        assertEquals(c, ended);
    }

    private static Event craft(Material m) {
        // The lambda serves as the recipe, whose only method returns the result stack. The
        // remaining arguments are left null or 0.
        return new CraftItemEvent(() -> new ItemStack(m), alex.getOpenInventory(), null, 0, null, null);
    }

    private static Event move() {
        return new PlayerMoveEvent(alex, alex.getLocation(), alex.getLocation());
    }

    @Test
    void dragon() {
        is(WON, "Enderdragon Goal", EntityType.ENDER_DRAGON);
    }

    @Test
    void wither() {
        is(WON, "Wither Goal", EntityType.WITHER);
    }

    @Test
    void elderGuardian() {
        is(WON, "Elder Guardian Goal", EntityType.ELDER_GUARDIAN);
    }

    @Test
    void diamond() {
        // No event is fired here. The diamond goes straight into the inventory and the mod has 20
        // ticks to notice it.
        enable("Diamond Goal");
        alex.getInventory().addItem(new ItemStack(Material.DIAMOND));
        server.tick(20);
        assertEquals(WON, ended);
    }

    @Test
    void collectItems() {
        // The cast makes varargs take each Material as its own input rather than the whole array
        // as one. Every Material value is picked up in turn.
        is(WON, "Collect Items Goal", (Object[]) Material.values());
    }

    @Test
    void craftItems() {
        // toArray yields Object[], which feeds varargs directly as one craft event per Material.
        is(WON, "Craft Items Goal", Arrays.stream(Material.values()).map(GoalsFailsTest::craft).toArray());
    }

    @Test
    void rareThings() {
        is(WON, "Rare Things Goal", Material.NETHER_STAR, Material.DRAGON_EGG, Material.ELYTRA, Material.TRIDENT, Material.TOTEM_OF_UNDYING, Material.HEART_OF_THE_SEA);
    }

    @Test
    void allItems() {
        is(WON, "All Items Goal", (Object[]) Material.values());
    }

    @Test
    void raid() {
        is(WON, "Raid Goal", new RaidFinishEvent(null, null, List.of(alex)));
    }

    @Test
    void death() {
        is(LOST, "Death Fail", new PlayerDeathEvent(alex, null, 0, ""));
    }

    @Test
    void xp() {
        is(LOST, "Xp Fail", new PlayerExpChangeEvent(alex, 1));
    }

    @Test
    void blockBreak() {
        is(LOST, "Block Break Fail", new BlockBreakEvent(alex.getLocation().getBlock(), alex));
    }

    @Test
    void blockPlace() {
        is(LOST, "Block Place Fail", new BlockPlaceEvent(alex.getLocation().getBlock(), null, null, null, alex, true));
    }

    @Test
    void trade() {
        // A merchant inventory is opened with an emerald in slot 2, and the mod is enabled
        // afterwards. The click on slot 2 then happens while the mod is active.
        alex.openInventory(Bukkit.createInventory(null, InventoryType.MERCHANT)).setItem(2, new ItemStack(Material.EMERALD));
        enable("Trade Fail");
        server.click(alex, 2);
        assertEquals(LOST, ended);
    }

    @Test
    void crafting() {
        is(LOST, "Crafting Fail", craft(Material.STICK));
    }

    @Test
    void leftclick() {
        is(LOST, "Leftclick Fail", new PlayerInteractEvent(alex, Action.LEFT_CLICK_AIR, null, null, null));
    }

    @Test
    void rightclick() {
        is(LOST, "Rightclick Fail", new PlayerInteractEntityEvent(alex, alex));
    }

    @Test
    void water() {
        // Alex's own block is turned into water before the move event fires.
        alex.getLocation().getBlock().setType(Material.WATER);
        is(LOST, "Water Fail", move());
    }

    @Test
    void dirt() {
        // No block is changed, so the result depends on what Alex stands on in the test world.
        is(LOST, "Dirt Fail", move());
    }
}
