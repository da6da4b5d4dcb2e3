package de.dratelor.challenges;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.*;

class Challenges3Test extends TestServer {
static Player b;
Inventory v = alex.getInventory();
Location l = alex.getLocation();
boolean stuck() { return fire(new PlayerMoveEvent(alex, l, new Location(null, 1, 5, 0, 5, 0))).isCancelled(); }
void fx() { assertFalse(alex.getActivePotionEffects().isEmpty()); }
boolean on(String m) {
    if (b == null) b = server.join("Bob");
    v.addItem(new ItemStack(SHEARS));
    var x = enable(m); x.getConfig().set("values.timeUntilActivation", 1); x.onLoadValues();
    server.tick(20);
    fire(new EntityDamageEvent(alex, EntityDamageEvent.DamageCause.FALL, 2));
    fire(new EntityPickupItemEvent(alex, l.getWorld().dropItem(l, new ItemStack(DIRT, 64)), 0));
    stuck();
    for (int n = 0; n < 101; n++) fire(new org.bukkit.event.block.BlockBreakEvent(l.getBlock(), alex));
    for (int n = 0; n < 4; n++) { fire(new PlayerItemConsumeEvent(alex, new ItemStack(APPLE))); ((LivingEntity) l.getWorld().spawnEntity(l, EntityType.PIG)).damage(99, alex); }
    return ended != null;
}
@Test void drop() { on("Inventory Drop"); assertFalse(v.contains(SHEARS)); }
@Test void mix() { for (var m : values()) v.addItem(new ItemStack(m)); var c = v.getContents(); on("Inventory Shuffle"); assertFalse(java.util.Arrays.equals(c, v.getContents())); }
@Test void swap() { on("Random Inventory"); assertTrue(b.getInventory().contains(SHEARS)); }
@Test void hand() { on("Item Break"); assertNull(v.getItem(0)); }
@Test void clear() { on("Inventory Clear On Damage"); assertFalse(v.contains(SHEARS)); }
@Test void pause() { server.line("timer pause"); assertFalse(on("Max Items")); }
@Test void wear() { on("One Durability"); assertEquals(238, fire(new PlayerItemDamageEvent(alex, new ItemStack(SHEARS), 1)).getDamage()); }
@Test void blocks() { assertTrue(on("Max Blocks")); }
@Test void kills() { assertTrue(on("Max Entity Kills")); }
@Test void items() { assertTrue(on("Max Items")); }
@Test void food() { assertTrue(on("Different Food")); }
@Test void effect() { on("Random Effect"); fx(); }
@Test void item() { on("Random Item"); assertNotNull(v.getItem(1)); }
@Test void turn() { on("Head Rotate"); assertNotEquals(l, alex.getLocation()); }
@Test void hold() { on("Item Remember"); v.clear(); server.tick(601); assertNotNull(ended); }
@Test void fly() { on("Fly"); assertTrue(alex.getVelocity().getY() > 0); }
@Test void lev() { on("Food Fly"); fx(); }
@Test void freeze() { on("Freeze"); assertTrue(stuck()); server.tick(200); assertFalse(stuck()); }
@Test void frost() { on("Freeze On Damage"); assertTrue(stuck()); }
@Test void mouse() { assertTrue(on("No Mouse Move")); }
@Test void same() { on("Same Height"); assertEquals(5, b.getLocation().getY()); }
}
