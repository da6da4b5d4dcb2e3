package de.dratelor.challenges;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.junit.jupiter.api.Test;

class Challenges1Test extends TestServer {
org.bukkit.block.Block on(String m) { var b = alex.getWorld().getBlockAt(0, -61, 0); b.setType(STONE); enable(m); server.tick(150); return b; }
void move(int x, int y) { fire(new PlayerMoveEvent(alex, alex.getLocation(), alex.getLocation().add(x, y, 0))); }
boolean regen(String r) { return fire(new EntityRegainHealthEvent(alex, 2, EntityRegainHealthEvent.RegainReason.valueOf(r))).isCancelled(); }
void ok(boolean b) { assertTrue(b); }
void is(Object a, Object b) { assertEquals(a, b); }
void hp(double h) { is(h, alex.getHealth()); }
void sneak(double h) { fire(new PlayerToggleSneakEvent(alex, true)); hp(h); }
@Test void uhc() { on("UHC"); ok(regen("SATIATED") && !regen("MAGIC")); }
@Test void uuhc() { on("UUHC"); ok(regen("MAGIC")); }
@Test void split() { var b = server.join("B"); on("Split Hearts"); is(20., fire(new EntityDamageEvent(alex, EntityDamageEvent.DamageCause.FALL, 4)).getDamage() + b.getHealth()); server.quit("B"); }
@Test void equal() { var b = server.join("B"); alex.setHealth(7); on("Equal HP"); is(7., b.getHealth()); server.quit("B"); }
@Test void sneak() { on("Damage On Sneak"); sneak(18); }
@Test void walk() { on("Damage On Walk"); move(1, 0); hp(19); }
@Test void adv() { on("Damage On Achievement"); fire(new PlayerAdvancementDoneEvent(alex, () -> null)); hp(16); }
@Test void drop() { on("Careful Items"); ok(fire(new PlayerDropItemEvent(alex, alex.getWorld().dropItem(alex.getLocation(), null))).getItemDrop().isDead()); }
@Test void path() { var b = on("Bedrock Path"); move(0, 0); is(BEDROCK, b.getType()); }
@Test void wall() { var b = on("Bedrock Wall"); move(1, 0); is(BEDROCK, b.getType()); }
@Test void jack() { var b = on("Jackhammer"); fire(new org.bukkit.event.block.BlockBreakEvent(b, alex)); ok(b.getRelative(0, -2, 0).isEmpty() && !b.getRelative(0, -3, 0).isEmpty()); }
@Test void air() { is(AIR, on("The Floor Is Air").getType()); }
@Test void lava() { var b = on("The Floor Is Lava"); is(MAGMA_BLOCK, b.getType()); server.tick(20); is(LAVA, b.getType()); }
@Test void rev() { on("Reverse Damage"); ok(fire(new EntityDamageByEntityEvent(alex, alex, null, 4)).isCancelled()); hp(16); }
@Test void speed() { on("Speed"); is(2, alex.getActivePotionEffects().iterator().next().getAmplifier()); }
@Test void maxHp() { on("Max HP"); is(10., alex.getMaxHealth()); }
@Test void abs() { on("Absorption Only"); ok(regen("MAGIC")); alex.damage(2); hp(2); }
@Test void keep() { on("Keep Running"); ok(ended != null); }
@Test void down() { on("Walk Down"); move(0, 1); ok(ended != null); }
@Test void up() { on("Walk Up"); move(0, -1); ok(ended != null); }
@Test void idle() { sneak(20); }
@Test void undo() { maxHp(); enable("Max HP").toggleStatus(); is(20., alex.getMaxHealth()); }
}
