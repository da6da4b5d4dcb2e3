package de.dratelor.challenges;

import static org.bukkit.Material.*;
import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class ChallengesPart1Test extends TestServer {

    Block at(int x, int y) { return alex.getWorld().getBlockAt(x, y, 0); }
    void on(String mod, int ticks) { enable(mod); server.tick(ticks); }
    void move(int y, int x, int y2) { fire(new PlayerMoveEvent(alex, at(0, y).getLocation(), at(x, y2).getLocation())); }
    boolean regen(EntityRegainHealthEvent.RegainReason r) { return fire(new EntityRegainHealthEvent(alex, 2, r)).isCancelled(); }
    void hp(double h) { assertEquals(h, alex.getHealth()); }
    void sneak() { fire(new PlayerToggleSneakEvent(alex, true)); }
    Block floor() { Block b = alex.getLocation().getBlock().getRelative(BlockFace.DOWN); b.setType(STONE); return b; }

    @Test void uhc() { on("UHC", 0); assertTrue(regen(SATIATED)); assertFalse(regen(MAGIC_REGEN)); }
    @Test void uuhc() { on("UUHC", 0); assertTrue(regen(MAGIC_REGEN)); }
    @Test void split() { Player b = server.join("B"); on("Split Hearts", 0); assertEquals(2, fire(new EntityDamageEvent(alex, FALL, 4)).getDamage()); assertEquals(18, b.getHealth()); server.quit("B"); }
    @Test void equal() { Player b = server.join("B"); on("Equal HP", 3); alex.setHealth(7); server.tick(3); assertEquals(7, b.getHealth()); server.quit("B"); }
    @Test void onSneak() { on("Damage On Sneak", 0); sneak(); hp(18); }
    @Test void onWalk() { on("Damage On Walk", 0); move(64, 1, 64); hp(19); }
    @Test void onAdvancement() { on("Damage On Achievement", 0); fire(new PlayerAdvancementDoneEvent(alex, () -> org.bukkit.NamespacedKey.minecraft("a"))); hp(16); }
    @Test void careful() { on("Careful Items", 0); Item i = alex.getWorld().dropItem(alex.getLocation(), new ItemStack(DIRT)); fire(new PlayerDropItemEvent(alex, i)); assertTrue(i.isDead()); }
    @Test void path() { on("Bedrock Path", 0); at(0, 63).setType(STONE); move(64, 0, 64); assertEquals(BEDROCK, at(0, 63).getType()); }
    @Test void wall() { on("Bedrock Wall", 0); move(64, 1, 64); assertEquals(BEDROCK, at(0, 99).getType()); }
    @Test void jackhammer() { on("Jackhammer", 0); at(5, 9).setType(STONE); at(5, 5).setType(BEDROCK); fire(new BlockBreakEvent(at(5, 12), alex)); assertEquals(AIR, at(5, 9).getType()); assertEquals(BEDROCK, at(5, 5).getType()); }
    @Test void air() { Block b = floor(); on("The Floor Is Air", 70); assertEquals(AIR, b.getType()); }
    @Test void lava() { Block b = floor(); on("The Floor Is Lava", 70); assertEquals(MAGMA_BLOCK, b.getType()); server.tick(60); assertEquals(LAVA, b.getType()); }
    @Test void reverse() { on("Reverse Damage", 0); assertTrue(fire(new EntityDamageByEntityEvent(alex, alex, ENTITY_ATTACK, 4)).isCancelled()); hp(16); }
    @Test void speed() { on("Speed", 40); assertEquals(2, alex.getPotionEffect(PotionEffectType.SPEED).getAmplifier()); }
    @Test void maxHp() { on("Max HP", 40); assertEquals(10, alex.getMaxHealth()); }
    @Test void absorption() { on("Absorption Only", 40); assertTrue(regen(MAGIC)); assertEquals(2, alex.getAbsorptionAmount() * alex.getMaxHealth()); }
    @Test void keepRunning() { on("Keep Running", 300); assertNotNull(ended); }
    @Test void walkDown() { on("Walk Down", 0); move(64, 0, 65); assertNotNull(ended); }
    @Test void walkUp() { on("Walk Up", 0); move(65, 0, 64); assertNotNull(ended); }
    @Test void idle() { sneak(); on("Damage On Sneak", 0); Challenge.getTimer().pause(false); sneak(); hp(20); }
    @Test void undo() { on("Absorption Only", 40); enable("Absorption Only").toggleStatus(); assertEquals(20, alex.getMaxHealth()); }
}
