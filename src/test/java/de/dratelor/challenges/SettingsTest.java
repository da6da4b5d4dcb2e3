/*
 * Each test enables one settings mod and checks a single effect on Alex. The effect shows either
 * in the event returned by fire or afterwards in the world, an attribute, his health or an
 * inventory.
 */
package de.dratelor.challenges;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.GameRule;
import org.bukkit.attribute.Attribute;
import org.bukkit.block.BlockFace;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class SettingsTest extends TestServer {

    @Test
    void scoreboard() {
        enable("Scoreboard");
        // The test waits 21 ticks so the scoreboard can update before its entries are read.
        server.tick(21);
        assertTrue(alex.getScoreboard().getEntries().contains("Scoreboard"));
    }

    @Test
    void backpack() {
        var m = enable("Backpack");
        // Sneaking while swapping hands opens the backpack. A diamond is then put in its top
        // inventory, and onSaveValues must write it under values.0.
        alex.setSneaking(true);
        fire(new PlayerSwapHandItemsEvent(alex, null, null));
        alex.getOpenInventory().getTopInventory().addItem(new ItemStack(Material.DIAMOND));
        m.onSaveValues();
        assertNotNull(m.getConfig().getItemStack("values.0"));
    }

    @Test
    void cutClean() {
        enable("Cut Clean");
        assertEquals(Material.COOKED_BEEF, fire(new EntityDeathEvent(alex, List.of(new ItemStack(Material.BEEF)), 0)).getDrops().get(0).getType());
    }

    @Test
    void noPvp() {
        enable("No PvP");
        assertTrue(fire(new EntityDamageByEntityEvent(alex, alex, EntityDamageEvent.DamageCause.ENTITY_ATTACK, 2)).isCancelled());
    }

    @Test
    void soup() {
        enable("Soup");
        alex.setHealth(10);
        fire(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_AIR, new ItemStack(Material.MUSHROOM_STEW), null, BlockFace.SELF));
        // Soup heals 7 points, taking Alex from 10 to 17.
        assertEquals(17, alex.getHealth());
    }

    @Test
    void timber() {
        enable("Timber");
        var b = alex.getLocation().getBlock();
        b.setType(Material.OAK_LOG);
        // The second log touches the first only diagonally, one block over and one up, and must
        // still be felled with it.
        b.getRelative(1, 1, 0).setType(Material.OAK_LOG);
        fire(new BlockBreakEvent(b, alex));
        assertEquals(Material.AIR, b.getRelative(1, 1, 0).getType());
    }

    @Test
    void unbreakable() {
        enable("Unbreakable");
        assertTrue(fire(new PlayerItemDamageEvent(alex, new ItemStack(Material.IRON_SWORD), 1)).isCancelled());
    }

    @Test
    void keepInventory() {
        enable("Keep Inventory");
        assertTrue(fire(new PlayerDeathEvent(alex, new ArrayList<>(), 5, "")).getKeepInventory());
    }

    @Test
    void instantRespawn() {
        enable("Instant Respawn");
        assertTrue(alex.getWorld().getGameRuleValue(GameRule.DO_IMMEDIATE_RESPAWN));
    }

    @Test
    void pickUpRange() {
        enable("Pick Up Range");
        var i = alex.getWorld().dropItem(alex.getLocation().add(3, 0, 0), new ItemStack(Material.DIRT));
        server.tick(5);
        // Within 5 ticks the item dropped 3 blocks away must end up exactly at Alex's location.
        assertEquals(alex.getLocation(), i.getLocation());
    }

    @Test
    void oldPvp() {
        enable("Old PvP");
        // The base attack speed is expected to be raised to 100.
        assertEquals(100, alex.getAttribute(Attribute.GENERIC_ATTACK_SPEED).getBaseValue());
    }
}
