package de.dratelor.challenges;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.junit.jupiter.api.Test;

class Challenges1Test extends TestServer {
org.bukkit.block.Block on(String m) { var b = alex.getLocation().add(0, -1, 0).getBlock(); b.setType(STONE); enable(m); server.tick(70); return b; }
void move(int x, int y) { fire(new PlayerMoveEvent(alex, alex.getLocation(), alex.getLocation().add(x, y, 0))); }
boolean regen(String r) { return fire(new EntityRegainHealthEvent(alex, 2, EntityRegainHealthEvent.RegainReason.valueOf(r))).isCancelled(); }
void hp(double h) { assertEquals(h, alex.getHealth()); }
void sneak() { fire(new PlayerToggleSneakEvent(alex, true)); }
@Test void uhc() { on("UHC"); assertTrue(regen("SATIATED") && !regen("MAGIC_REGEN")); }
@Test void uuhc() { on("UUHC"); assertTrue(regen("MAGIC_REGEN")); }
@Test void split() { var b = server.join("B"); on("Split Hearts"); assertEquals(20, fire(new EntityDamageEvent(alex, EntityDamageEvent.DamageCause.FALL, 4)).getDamage() + b.getHealth()); server.quit("B"); }
@Test void equal() { var b = server.join("B"); alex.setHealth(7); on("Equal HP"); assertEquals(7, b.getHealth()); server.quit("B"); }
@Test void onSneak() { on("Damage On Sneak"); sneak(); hp(18); }
@Test void walk() { on("Damage On Walk"); move(1, 0); hp(19); }
@Test void adv() { on("Damage On Achievement"); fire(new PlayerAdvancementDoneEvent(alex, () -> org.bukkit.NamespacedKey.minecraft("a"))); hp(16); }
@Test void careful() { on("Careful Items"); var i = alex.getWorld().dropItem(alex.getLocation(), null); fire(new PlayerDropItemEvent(alex, i)); assertTrue(i.isDead()); }
@Test void path() { var b = on("Bedrock Path"); move(0, 0); assertEquals(BEDROCK, b.getType()); }
@Test void wall() { var b = on("Bedrock Wall"); move(1, 0); assertEquals(BEDROCK, b.getRelative(0, 99, 0).getType()); }
@Test void jack() { var b = on("Jackhammer"); fire(new org.bukkit.event.block.BlockBreakEvent(b, alex)); assertTrue(b.getRelative(0, -2, 0).isEmpty() && !b.getRelative(0, -3, 0).isEmpty()); }
@Test void air() { assertEquals(AIR, on("The Floor Is Air").getType()); }
@Test void lava() { var b = on("The Floor Is Lava"); assertEquals(MAGMA_BLOCK, b.getType()); server.tick(60); assertEquals(LAVA, b.getType()); }
@Test void reverse() { on("Reverse Damage"); assertTrue(fire(new EntityDamageByEntityEvent(alex, alex, null, 4)).isCancelled()); hp(16); }
@Test void speed() { on("Speed"); assertEquals(2, alex.getActivePotionEffects().iterator().next().getAmplifier()); }
@Test void maxHp() { on("Max HP"); assertEquals(10, alex.getMaxHealth()); }
@Test void absorption() { on("Absorption Only"); assertTrue(regen("MAGIC")); assertEquals(4, alex.getAbsorptionAmount() + alex.getMaxHealth()); alex.setAbsorptionAmount(0); }
@Test void keep() { on("Keep Running"); server.tick(200); assertNotNull(ended); }
@Test void down() { on("Walk Down"); move(0, 1); assertNotNull(ended); }
@Test void up() { on("Walk Up"); move(0, -1); assertNotNull(ended); }
@Test void idle() { on("Damage On Sneak"); server.line("timer pause"); sneak(); hp(20); }
@Test void undo() { on("Max HP"); enable("Max HP").toggleStatus(); assertEquals(20, alex.getMaxHealth()); }
}
