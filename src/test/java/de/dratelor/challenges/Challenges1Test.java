package de.dratelor.challenges;

import static org.bukkit.Material.*;
import static org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.event.Event;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.junit.jupiter.api.Test;

class Challenges1Test extends TestServer {
org.bukkit.block.Block on(String m, Event... e) { var b = alex.getLocation().add(0, -1, 0).getBlock(); b.setType(STONE); enable(m); server.tick(70); for (var x : e) fire(x); return b; }
Event move(int x, int y) { return new PlayerMoveEvent(alex, alex.getLocation(), alex.getLocation().add(x, y, 0)); }
boolean regen(EntityRegainHealthEvent.RegainReason r) { return fire(new EntityRegainHealthEvent(alex, 2, r)).isCancelled(); }
void hp(double h) { assertEquals(h, alex.getHealth()); }
Event sneak = new PlayerToggleSneakEvent(alex, true);
@Test void uhc() { on("UHC"); assertTrue(regen(SATIATED) && !regen(MAGIC_REGEN)); }
@Test void uuhc() { on("UUHC"); assertTrue(regen(MAGIC_REGEN)); }
@Test void split() { var b = server.join("B"); var e = new EntityDamageEvent(alex, EntityDamageEvent.DamageCause.FALL, 4); on("Split Hearts", e); assertEquals(20, e.getDamage() + b.getHealth()); server.quit("B"); }
@Test void equal() { var b = server.join("B"); alex.setHealth(7); on("Equal HP"); assertEquals(7, b.getHealth()); server.quit("B"); }
@Test void onSneak() { on("Damage On Sneak", sneak); hp(18); }
@Test void walk() { on("Damage On Walk", move(1, 0)); hp(19); }
@Test void adv() { on("Damage On Achievement", new PlayerAdvancementDoneEvent(alex, () -> org.bukkit.NamespacedKey.minecraft("a"))); hp(16); }
@Test void careful() { var i = alex.getWorld().dropItem(alex.getLocation(), null); on("Careful Items", new PlayerDropItemEvent(alex, i)); assertTrue(i.isDead()); }
@Test void path() { assertEquals(BEDROCK, on("Bedrock Path", move(0, 0)).getType()); }
@Test void wall() { assertEquals(BEDROCK, on("Bedrock Wall", move(1, 0)).getRelative(0, 99, 0).getType()); }
@Test void jack() { var b = on("Jackhammer"); fire(new org.bukkit.event.block.BlockBreakEvent(b, alex)); assertTrue(b.getRelative(0, -2, 0).isEmpty() && !b.getRelative(0, -3, 0).isEmpty()); }
@Test void air() { assertEquals(AIR, on("The Floor Is Air").getType()); }
@Test void lava() { var b = on("The Floor Is Lava"); assertEquals(MAGMA_BLOCK, b.getType()); server.tick(60); assertEquals(LAVA, b.getType()); }
@Test void reverse() { var e = new EntityDamageByEntityEvent(alex, alex, null, 4); on("Reverse Damage", e); assertTrue(e.isCancelled()); hp(16); }
@Test void speed() { on("Speed"); assertEquals(2, alex.getActivePotionEffects().iterator().next().getAmplifier()); }
@Test void maxHp() { on("Max HP"); assertEquals(10, alex.getMaxHealth()); }
@Test void absorption() { on("Absorption Only"); assertTrue(regen(MAGIC)); assertEquals(4, alex.getAbsorptionAmount() + alex.getMaxHealth()); }
@Test void keep() { on("Keep Running"); server.tick(200); assertNotNull(ended); }
@Test void down() { on("Walk Down", move(0, 1)); assertNotNull(ended); }
@Test void up() { on("Walk Up", move(0, -1)); assertNotNull(ended); }
@Test void idle() { server.line("timer pause"); on("Damage On Sneak", sneak); hp(20); }
@Test void undo() { on("Max HP"); enable("Max HP").toggleStatus(); assertEquals(20, alex.getMaxHealth()); }
}
