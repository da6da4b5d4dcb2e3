// Part of the stand-in for the Bukkit API and the Minecraft server.
package standin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.locks.LockSupport;
import java.util.jar.JarFile;
import java.util.logging.*;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.*;
import org.bukkit.attribute.*;
import org.bukkit.block.*;
import org.bukkit.boss.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.help.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.*;
import org.bukkit.scheduler.*;
import org.bukkit.scoreboard.*;
import org.bukkit.util.Vector;

public class StandIn implements Server, PluginManager, HelpMap, ScoreboardManager {
    public static PluginDescriptionFile loading;
    static final Logger LOG = Logger.getLogger("Minecraft");
    public final File dir;
    public final List<String> lines = new CopyOnWriteArrayList<>();
    final Map<String, List<String>> shown = new ConcurrentHashMap<>();
    final List<Player> players = new CopyOnWriteArrayList<>();
    final List<Entity> entities = new CopyOnWriteArrayList<>();
    final Map<String, World> worlds = new LinkedHashMap<>();
    final List<Plugin> plugins = new ArrayList<>();
    final Map<String, PluginCommand> commands = new HashMap<>();
    final List<Object[]> handlers = new CopyOnWriteArrayList<>();
    final Set<String> ops = new HashSet<>();
    final Sched scheduler = new Sched();
    final Scoreboard scoreboard = getNewScoreboard();
    volatile boolean running = true, startup = true;
    volatile Thread main = Thread.currentThread();

    static {
        LOG.setUseParentHandlers(false);
        LOG.addHandler(new Handler() {
            public void publish(LogRecord r) { ((StandIn) Bukkit.getServer()).print("[" + r.getLevel() + "] " + (r.getLoggerName().equals("Minecraft") ? "" : "[" + r.getLoggerName() + "] ") + new SimpleFormatter().formatMessage(r)); if (r.getThrown() != null) r.getThrown().printStackTrace(); }
            public void flush() { }
            public void close() { }
        });
    }

    final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String m) { print(m); }
        public String getName() { return "CONSOLE"; }
        public boolean hasPermission(String n) { return true; }
        public boolean isOp() { return true; }
    };

    StandIn(File dir) { this.dir = dir; }

    public static StandIn start(File dir, boolean loop) {
        StandIn s = new StandIn(dir);
        Bukkit.setServer(s);
        s.load();
        s.startup = false;
        for (World.Environment e : World.Environment.values()) s.createWorld(new WorldCreator(e.ordinal() == 0 ? "world" : "world_" + e.name().toLowerCase()).environment(e));
        s.enable(PluginLoadOrder.POSTWORLD);
        Thread t = new Thread(() -> { while (s.running) { s.tick(1); LockSupport.parkNanos(50000000); } });
        t.setDaemon(true);
        if (loop) (s.main = t).start();
        return s;
    }

    void load() {
        File folder = new File(dir, "plugins");
        folder.mkdirs();
        File[] jars = folder.listFiles((d, n) -> n.endsWith(".jar"));
        // Plugins load in file-name order; unlike Bukkit, depend, softdepend and loadbefore in
        // plugin.yml are not read.
        Arrays.sort(jars);
        for (File f : jars) try (JarFile j = new JarFile(f)) {
            loading = new PluginDescriptionFile(j.getInputStream(j.getEntry("plugin.yml")));
            Plugin p = (Plugin) new URLClassLoader(new URL[]{f.toURI().toURL()}, StandIn.class.getClassLoader()).loadClass(loading.getMain()).getConstructor().newInstance();
            plugins.add(p);
            p.getLogger().info("Loading " + loading.getFullName());
            p.onLoad();
        } catch (Exception e) {
            LOG.log(Level.SEVERE, "Could not load " + f, e);
        }
        enable(PluginLoadOrder.STARTUP);
    }

    void enable(PluginLoadOrder o) { for (Plugin p : plugins) if (p.getDescription().getLoad() == o) toggle(p, true); }
    void disableAll() { for (int i = plugins.size(); i > 0; ) toggle(plugins.get(--i), false); }
    void print(String l) { lines.add(l); System.out.println(l); }
    void send(Collection<? extends Player> to, String tag, String m) { to.forEach(p -> shown(p.getName()).add("chat: " + m)); print(tag + m); }
    public <T extends Event> T fire(T event) { callEvent(event); return event; }
    public void tick(int n) { for (int i = 0; i < n; i++) scheduler.tick(); }
    public void click(Player p, int slot) { click(p, slot, ClickType.LEFT); }
    /**
     * Only the event is fired, always with slot type CONTAINER and action PICKUP_ALL, and no items
     * move afterwards as a real click would.
     */
    public void click(Player p, int slot, ClickType c) { InventoryView v = p.getOpenInventory(); fire(new InventoryClickEvent(v, InventoryType.SlotType.CONTAINER, slot, c, InventoryAction.PICKUP_ALL)); if (p.getOpenInventory() == v) Obj.<Ent>of(p).show(); }
    public List<String> shown(String name) { return shown.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>()); }
    public void stop() { disableAll(); running = false; scheduler.tasks.clear(); }
    public void reload() { disableAll(); plugins.clear(); load(); enable(PluginLoadOrder.POSTWORLD); }
    public void shutdown() { stop(); }
    public String getName() { return "StandIn"; }
    public String getVersion() { return "standin (MC: 1.20.1)"; }
    public String getBukkitVersion() { return "1.20.1-R0.1-SNAPSHOT"; }
    public Collection<? extends Player> getOnlinePlayers() { return players; }
    public Player getPlayer(UUID id) { return players.stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null); }
    /**
     * Only a whole name matches, ignoring case; Bukkit's getPlayer also falls back to a player
     * whose name starts with the given text.
     */
    public Player getPlayer(String name) { return players.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null); }
    public World getWorld(String name) { return worlds.get(name); }
    public List<World> getWorlds() { return new ArrayList<>(worlds.values()); }
    public World createWorld(WorldCreator c) { if (startup) throw new IllegalStateException("Cannot create additional worlds on STARTUP"); new File(dir, c.name()).mkdirs(); return worlds.computeIfAbsent(c.name(), n -> (World) new W(this, c).self); }
    public PluginManager getPluginManager() { return this; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public boolean isPrimaryThread() { return Thread.currentThread() == main; }
    public ScoreboardManager getScoreboardManager() { return this; }
    public Scoreboard getMainScoreboard() { return scoreboard; }
    public Scoreboard getNewScoreboard() { return (Scoreboard) new Obj.Board().self; }
    public HelpMap getHelpMap() { return this; }
    /**
     * Real recipes are unknown here: a type whose name matches this pattern, other than chainmail,
     * gets one shaped recipe for itself, so IRON_SWORD gets one and DIAMOND none.
     */
    public List<Recipe> getRecipesFor(ItemStack r) { return r.getType().name().matches(".*(_SWORD|AXE|_SHOVEL|_HOE|_HELMET|_CHESTPLATE|_LEGGINGS|_BOOTS|_PLANKS|_BLOCK|_INGOT|_PANE|_BED|_DOOR|_SIGN|_BANNER|BOW|STICK|TORCH|TABLE|FURNACE|CHEST|BREAD|BUCKET|COMPASS|CLOCK|PAPER|BOOK|ANVIL|TNT|SHIELD|SHEARS|LADDER|BRICKS|GLASS|SANDSTONE|WOOL)") && !r.getType().name().startsWith("CHAINMAIL") ? List.of(new ShapedRecipe(null, r)) : new ArrayList<>(); }
    public Logger getLogger() { return LOG; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }
    public Inventory createInventory(InventoryHolder h, int size, String title) { return (Inventory) new Inv(size, InventoryType.CHEST, h, title).self; }
    public Inventory createInventory(InventoryHolder h, InventoryType t) { return (Inventory) new Inv(t.getDefaultSize(), t, h, t.name()).self; }
    public int broadcastMessage(String m) { send(players, "[broadcast] ", m); return players.size(); }
    public HelpTopic getHelpTopic(String name) { return name.startsWith("/") && getPluginCommand(name.substring(1)) != null ? new HelpTopic() {{ this.name = name; }} : null; }

    public Player join(String name) {
        Player p = (Player) new Ent(this, EntityType.PLAYER, getWorld("world").getSpawnLocation()).self;
        Obj.of(p).props.putAll(Map.of("Name", name, "DisplayName", name, "UniqueId", UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), "GameMode", GameMode.SURVIVAL, "FoodLevel", 20, "Saturation", 5f, "Scoreboard", scoreboard, "Inventory", new Inv(41, InventoryType.PLAYER, p, "Inventory").self));
        players.add(p);
        entities.add(p);
        String m = fire(new PlayerJoinEvent(p, "§e" + name + " joined the game")).getJoinMessage();
        if (m != null) broadcastMessage(m);
        return p;
    }

    public void quit(String name) {
        Player p = getPlayer(name);
        String m = fire(new PlayerQuitEvent(p, "§e" + name + " left the game")).getQuitMessage();
        players.remove(p);
        p.remove();
        if (m != null) broadcastMessage(m);
    }

    public void chat(Player p, String text) {
        if (text.startsWith("/")) {
            PlayerCommandPreprocessEvent e = fire(new PlayerCommandPreprocessEvent(p, text));
            if (!e.isCancelled()) dispatchCommand(p, e.getMessage().substring(1));
        } else {
            AsyncPlayerChatEvent e = fire(new AsyncPlayerChatEvent(true, p, text, new HashSet<>(players)));
            if (!e.isCancelled()) send(e.getRecipients(), "[chat] ", String.format(e.getFormat(), p.getDisplayName(), e.getMessage()));
        }
    }

    public void line(String line) {
        String[] a = line.split(" ", 3);
        switch (a[0]) {
            case "join" -> join(a[1]);
            case "quit" -> quit(a[1]);
            case "op" -> ops.add(a[1]);
            case "as" -> chat(getPlayer(a[1]), a[2]);
            case "click" -> { String[] c = a[2].split(" "); click(getPlayer(a[1]), Integer.parseInt(c[0]), ClickType.valueOf(c.length > 1 ? c[1].toUpperCase().replace('-', '_') : "LEFT")); }
            case "tab" -> { Player p = getPlayer(a[1]); String[] t = a[2].substring(1).split(" ", -1); Obj.<Ent>of(p).show("tab", String.join(", ", getPluginCommand(t[0]).tabComplete(p, t[0], Arrays.copyOfRange(t, 1, t.length)))); }
            case "stop" -> stop();
            default -> dispatchCommand(console, line);
        }
    }

    public BossBar createBossBar(String title, BarColor c, BarStyle s) {
        List<Player> players = new ArrayList<>();
        Obj b = new Obj(BossBar.class) {
            public void addPlayer(Player p) { if (!players.contains(p)) players.add(p); }
            public void removePlayer(Player p) { players.remove(p); }
            public void removeAll() { players.clear(); }
            public void setProgress(double p) { if (!(p >= 0 && p <= 1)) throw new IllegalArgumentException("Progress must be between 0.0 and 1.0 (" + p + ")"); props.put("Progress", p); }
            public List<Player> getPlayers() { return new ArrayList<>(players); }
        };
        b.props.putAll(Map.of("Title", title, "Color", c, "Style", s, "Progress", 1.0));
        return (BossBar) b.self;
    }

    public boolean dispatchCommand(CommandSender s, String line) {
        String[] a = line.split(" ");
        PluginCommand c = getPluginCommand(a[0]);
        if (c != null) try {
            c.execute(s, a[0], Arrays.copyOfRange(a, 1, a.length));
        } catch (Throwable e) {
            LOG.log(Level.SEVERE, "Unhandled exception executing command '" + line + "'", e);
            s.sendMessage("§cAn internal error occurred while attempting to perform this command");
        } else if (a[0].equals("restart") && s == console) stop();
        else s.sendMessage("Unknown command. Type \"/help\" for help.");
        return c != null;
    }

    /**
     * Only public methods are scanned here; Bukkit also registers private handler methods declared
     * on the listener class.
     */
    public void registerEvents(Listener l, Plugin p) { for (Method m : l.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class) && handlers.add(new Object[]{p, l, m})) m.setAccessible(true); }

    public void callEvent(Event e) {
        // Bukkit also throws when an asynchronous event is fired from the primary thread; this
        // stub lets that case through.
        if (!e.isAsynchronous() && !isPrimaryThread()) throw new IllegalStateException(e.getEventName() + " cannot be triggered asynchronously from another thread.");
        for (EventPriority o : EventPriority.values()) for (Object[] h : handlers) {
            Method m = (Method) h[2];
            EventHandler a = m.getAnnotation(EventHandler.class);
            Class<?> t = m.getParameterTypes()[0];
            // Handlers match any event their parameter type accepts, except that a teleport
            // reaches only handlers for PlayerTeleportEvent itself, since in Bukkit it has a
            // handler list apart from PlayerMoveEvent.
            if (a.priority() == o && (e instanceof PlayerTeleportEvent ? t == PlayerTeleportEvent.class : t.isInstance(e)) && !(a.ignoreCancelled() && e instanceof Cancellable c && c.isCancelled())) try {
                m.invoke(h[1], e);
            } catch (Exception x) {
                LOG.log(Level.SEVERE, "Could not pass event " + e.getEventName() + " to " + ((Plugin) h[0]).getName(), x.getCause());
            }
        }
    }

    void toggle(Plugin p, boolean on) {
        if (p.isEnabled() == on) return;
        if (on) p.getDescription().getCommands().forEach((n, m) -> {
            Map<String, Object> c = m == null ? Map.of() : m;
            PluginCommand pc = new PluginCommand(n, p) {{ description = (String) c.getOrDefault("description", ""); usageMessage = (String) c.getOrDefault("usage", ""); }};
            Object a = c.getOrDefault("aliases", List.of());
            for (Object x : a instanceof List<?> l ? l : List.of(a)) commands.put(x.toString().toLowerCase(), pc);
            commands.put(n.toLowerCase(), pc);
        });
        p.getLogger().info((on ? "Enabling " : "Disabling ") + p.getDescription().getFullName());
        try {
            Method m = JavaPlugin.class.getDeclaredMethod("setEnabled", boolean.class);
            m.setAccessible(true);
            m.invoke(p, on);
        } catch (Exception e) {
            LOG.log(Level.SEVERE, "Error occurred while " + (on ? "enabling " : "disabling ") + p.getName(), e.getCause());
        }
        if (on) return;
        scheduler.cancelTasks(p);
        handlers.removeIf(h -> h[0] == p);
        // Commands of a disabled plugin are removed here and so become unknown, whereas Bukkit
        // keeps them registered and refuses them while the plugin is disabled.
        commands.values().removeIf(c -> c.getPlugin() == p);
    }
}

class Ent extends Obj {
    final StandIn s;
    final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    final Set<Player> hidden = new HashSet<>();
    Location loc;
    double health = 20;
    InventoryView view;

    public Ent(StandIn s, EntityType t, Location l) {
        super(t.getEntityClass());
        this.s = s;
        loc = l.clone();
        props.putAll(Map.of("Type", t, "Name", t.name(), "UniqueId", UUID.randomUUID(), "Velocity", new Vector(0, 0, 0)));
    }

    public String getName() { return (String) props.get("Name"); }
    public Location getLocation() { return loc.clone(); }
    public World getWorld() { return loc.getWorld(); }
    public boolean teleport(Location l) {
        if (self instanceof Player p) {
            PlayerTeleportEvent e = new PlayerTeleportEvent(p, getLocation(), l.clone());
            s.callEvent(e);
            if (e.isCancelled()) return false;
        }
        loc = l.clone();
        return true;
    }
    public boolean isOnGround() { Block b = loc.clone().add(0, -.01, 0).getBlock(); return !b.isEmpty() && !b.isLiquid(); }
    public void remove() { s.entities.remove(self); }
    public boolean isDead() { return !s.entities.contains(self); }
    public double getHealth() { return Math.min(health, max()); }
    public double getMaxHealth() { return max(); }
    public void damage(double d) { damage(d, null); }
    public boolean addPotionEffect(PotionEffect e) { effects.put(e.getType(), e); return true; }
    public void removePotionEffect(PotionEffectType t) { effects.remove(t); }
    public boolean hasPotionEffect(PotionEffectType t) { return effects.containsKey(t); }
    public PotionEffect getPotionEffect(PotionEffectType t) { return effects.get(t); }
    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }
    public Location getEyeLocation() { return loc.clone().add(0, 1.62, 0); }
    public List<Entity> getNearbyEntities(double x, double y, double z) { List<Entity> r = new ArrayList<>(getWorld().getNearbyEntities(loc, x, y, z)); r.remove(self); return r; }

    public boolean hasLineOfSight(Entity o) {
        Location a = getEyeLocation(), b = o instanceof LivingEntity l ? l.getEyeLocation() : o.getLocation();
        // Sight is sampled every 5% of the way between the eyes, and any non-air block counts,
        // water included, unlike the server's ray trace.
        for (double t = .05; t < 1; t += .05) if (!a.clone().add((b.getX() - a.getX()) * t, (b.getY() - a.getY()) * t, (b.getZ() - a.getZ()) * t).getBlock().isEmpty()) return false;
        return true;
    }

    public void sendMessage(String m) { show("chat", m); }
    public void sendTitle(String t, String sub, int in, int stay, int out) { show("title", t); show("subtitle", sub); }
    public void kickPlayer(String m) { show("kick", m); s.quit(getName()); }
    /**
     * Every permission reduces to operator status here, so even a permission that Bukkit grants
     * everyone by default is refused to non-operators.
     */
    public boolean hasPermission(String n) { return isOp(); }
    public boolean isOp() { return s.ops.contains(getName()); }
    public boolean isOnline() { return s.players.contains(self); }
    public void hidePlayer(Plugin p, Player o) { hidden.add(o); }
    public void showPlayer(Plugin p, Player o) { hidden.remove(o); }
    public boolean canSee(Player o) { return !hidden.contains(o); }
    /**
     * With nothing open each call builds a new crafting view, so two calls differ, while Bukkit
     * keeps one view per player.
     */
    public InventoryView getOpenInventory() { return view != null ? view : view((Inventory) new Inv(5, InventoryType.CRAFTING, self, "Crafting").self); }
    public InventoryView openInventory(Inventory i) { closeInventory(); view = view(i); show(); return view; }
    public void closeInventory() { if (view != null) s.fire(new InventoryCloseEvent(view)); view = null; }
    double max() { return Math.max(1, getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue()); }

    void show(String kind, String text) {
        if (!(self instanceof Player) || text == null || text.isEmpty()) return;
        s.shown(getName()).add(kind + ": " + text);
        s.print("[" + getName() + "] " + kind + ": " + text);
    }

    void show() {
        show("inventory", view.getTitle());
        ItemStack[] c = view.getTopInventory().getContents();
        for (int i = 0; i < c.length; i++) {
            var m = c[i] == null ? null : c[i].getItemMeta();
            if (m == null || m.getDisplayName() == null || m.getDisplayName().isBlank()) continue;
            List<String> t = new ArrayList<>(List.of(m.getDisplayName()));
            if (m.hasLore()) t.addAll(m.getLore());
            t.removeIf(String::isBlank);
            show("" + i, String.join(" | ", t));
        }
    }

    public Player.Spigot spigot() {
        return new Player.Spigot() {
            public void sendMessage(ChatMessageType t, BaseComponent... c) { show(t == ChatMessageType.ACTION_BAR ? "actionbar" : "chat", BaseComponent.toLegacyText(c)); }
        };
    }

    public AttributeInstance getAttribute(Attribute a) {
        return (AttributeInstance) ((Obj) props.computeIfAbsent(a.name(), k -> {
            Obj o = new Obj(AttributeInstance.class);
            // Only max health 20, attack speed 4 and movement speed 0.1 have defaults, for every
            // entity type; other attributes start at 0, where a server player has attack damage 1.
            double d = k.equals("GENERIC_MAX_HEALTH") ? 20 : k.equals("GENERIC_ATTACK_SPEED") ? 4 : k.equals("GENERIC_MOVEMENT_SPEED") ? .1 : 0;
            o.props.putAll(Map.of("Value", d, "DefaultValue", d));
            return o;
        })).self;
    }

    /**
     * No damage event is fired and armor is ignored here; absorption soaks damage first, so with 4
     * absorption a hit of 6 leaves 0 absorption and costs 2 health.
     */
    public void damage(double d, Entity by) {
        double a = (double) props.getOrDefault("AbsorptionAmount", 0.0), b = Math.min(a, d);
        props.put("AbsorptionAmount", a - b);
        if (by instanceof Player) props.put("Killer", by);
        setHealth(getHealth() - d + b);
    }

    public void setHealth(double h) {
        boolean alive = health > 0;
        // Values are clamped to 0 through the maximum here, while Bukkit throws
        // IllegalArgumentException outside that range.
        health = Math.max(0, Math.min(h, max()));
        if (health > 0 || !alive) return;
        if (!(self instanceof Player p)) {
            s.fire(new EntityDeathEvent((LivingEntity) self, new ArrayList<>(), 0)).getDrops().forEach(i -> getWorld().dropItemNaturally(loc, i));
            remove();
            return;
        }
        PlayerDeathEvent e = s.fire(new PlayerDeathEvent(p, new ArrayList<>(Arrays.stream(p.getInventory().getContents()).filter(Objects::nonNull).toList()), 0, getName() + " died"));
        e.getDrops().forEach(i -> getWorld().dropItemNaturally(loc, i));
        if (!e.getKeepInventory()) p.getInventory().clear();
        if (!e.getKeepLevel()) props.keySet().removeAll(List.of("Level", "Exp"));
        if (e.getDeathMessage() != null) s.broadcastMessage(e.getDeathMessage());
        // A player respawns at once within this call, without waiting for the client, and is reset
        // to 20 health and 20 food with no effects.
        loc = s.fire(new PlayerRespawnEvent(p, s.getWorld("world").getSpawnLocation(), false)).getRespawnLocation().clone();
        props.keySet().removeAll(List.of("FireTicks", "FallDistance", "Killer"));
        props.put("FoodLevel", 20);
        effects.clear();
        health = 20;
    }

    public void giveExp(int n) {
        for (int i = 0; i < n; i++) {
            int l = (int) props.getOrDefault("Level", 0);
            float e = (float) props.getOrDefault("Exp", 0f) + 1f / (l < 16 ? 2 * l + 7 : l < 31 ? 5 * l - 38 : 9 * l - 158);
            props.putAll(Map.of("Level", e < 1 ? l : l + 1, "Exp", e < 1 ? e : 0f));
        }
    }

    InventoryView view(Inventory top) {
        return new InventoryView() {
            public Inventory getTopInventory() { return top; }
            public Inventory getBottomInventory() { return ((Player) self).getInventory(); }
            public HumanEntity getPlayer() { return (HumanEntity) self; }
            public InventoryType getType() { return top.getType(); }
            public String getTitle() { return (String) of(top).props.get("Title"); }
        };
    }
}

class W extends Obj {
    final StandIn s;
    final Map<String, Object> blocks = new HashMap<>();

    public W(StandIn s, WorldCreator c) {
        super(World.class);
        this.s = s;
        Obj b = new Obj(WorldBorder.class);
        b.props.putAll(Map.of("Center", new Location((World) self, 0, 0, 0), "Size", 6e7));
        props.putAll(Map.of("Name", c.name(), "Environment", c.environment(), "MinHeight", -64, "MaxHeight", 320, "Time", 0L, "WorldBorder", b.self));
    }

    public Location getSpawnLocation() { return new Location((World) self, 0, -60, 0); }
    public Block getBlockAt(int x, int y, int z) { return new B(this, x, y, z); }
    public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }
    public Block getHighestBlockAt(int x, int z) { return getBlockAt(x, getHighestBlockYAt(x, z), z); }
    public Chunk getChunkAt(int x, int z) { return new C(this, x, z); }
    public Chunk getChunkAt(Location l) { return getChunkAt(l.getBlockX() >> 4, l.getBlockZ() >> 4); }
    public Item dropItem(Location l, ItemStack i) { Entity e = spawnEntity(l, EntityType.DROPPED_ITEM); of(e).props.put("ItemStack", i); return (Item) e; }
    public Item dropItemNaturally(Location l, ItemStack i) { return dropItem(l, i); }
    public Entity spawnEntity(Location l, EntityType t) { Entity e = (Entity) new Ent(s, t, l).self; s.entities.add(e); return e; }
    public boolean createExplosion(Location l, float power) {
        // Explosions here only turn every block within a sphere of radius power into air, bedrock
        // included, with no drops and no harm to entities.
        for (int x = (int) -power; x <= power; x++) for (int y = (int) -power; y <= power; y++) for (int z = (int) -power; z <= power; z++) if (x * x + y * y + z * z <= power * power) l.clone().add(x, y, z).getBlock().setType(Material.AIR);
        return true;
    }
    public List<Entity> getEntities() { return s.entities.stream().filter(e -> e.getWorld() == self).toList(); }
    public List<LivingEntity> getLivingEntities() { return (List<LivingEntity>) getEntitiesByClass(LivingEntity.class); }
    public List<Player> getPlayers() { return (List<Player>) getEntitiesByClass(Player.class); }
    public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> c) { return getEntities().stream().filter(c::isInstance).map(c::cast).toList(); }
    public Collection<Entity> getNearbyEntities(Location l, double x, double y, double z) { return getEntities().stream().filter(e -> { Location o = e.getLocation(); return Math.abs(o.getX() - l.getX()) <= x && Math.abs(o.getY() - l.getY()) <= y && Math.abs(o.getZ() - l.getZ()) <= z; }).toList(); }
    public Biome getBiome(int x, int y, int z) { return (Biome) blocks.getOrDefault(x + " " + z, Biome.PLAINS); }
    public void setBiome(int x, int y, int z, Biome b) { blocks.put(x + " " + z, b); }
    public <T> boolean setGameRule(GameRule<T> r, T v) { props.put(r.getName(), v); return true; }
    public <T> T getGameRuleValue(GameRule<T> r) { return (T) props.get(r.getName()); }
    public int getHighestBlockYAt(int x, int z) { int y = 319; while (y > -64 && type(x, y, z).isAir()) y--; return y; }

    Material type(int x, int y, int z) {
        Object m = blocks.get(x + " " + y + " " + z);
        // Unset blocks follow a fixed flat layout, not generated terrain: bedrock at -64, dirt at
        // -63 and -62, grass at -61, air elsewhere.
        return m != null ? (Material) m : y < -64 || y > -61 ? Material.AIR : y == -64 ? Material.BEDROCK : y == -61 ? Material.GRASS_BLOCK : Material.DIRT;
    }

    public record B(W w, int getX, int getY, int getZ) implements Block {
        public World getWorld() { return (World) w.self; }
        public Material getType() { return w.type(getX, getY, getZ); }
        public void setType(Material t) { w.blocks.put(getX + " " + getY + " " + getZ, t); }
        public Block getRelative(int x, int y, int z) { return new B(w, getX + x, getY + y, getZ + z); }
        public Block getRelative(BlockFace f) { return getRelative(f.getModX(), f.getModY(), f.getModZ()); }
        public Location getLocation() { return new Location(getWorld(), getX, getY, getZ); }
        public Chunk getChunk() { return new C(w, getX >> 4, getZ >> 4); }
        public Biome getBiome() { return w.getBiome(getX, getY, getZ); }
        public boolean isLiquid() { return getType() == Material.WATER || getType() == Material.LAVA; }
        public boolean isEmpty() { return getType().isAir(); }
        /**
         * Each solid block drops one of itself here, so grass gives grass and stone gives stone,
         * where the server's loot tables give dirt and cobblestone.
         */
        public Collection<ItemStack> getDrops() { return isEmpty() || isLiquid() ? new ArrayList<>() : new ArrayList<>(List.of(new ItemStack(getType()))); }
        public boolean breakNaturally() { getDrops().forEach(i -> w.dropItemNaturally(getLocation(), i)); boolean r = !isEmpty(); setType(Material.AIR); return r; }
    }

    public record C(W w, int getX, int getZ) implements Chunk {
        public World getWorld() { return (World) w.self; }
        public Block getBlock(int x, int y, int z) { return new B(w, getX * 16 + x, y, getZ * 16 + z); }
        public Entity[] getEntities() { return w.getEntities().stream().filter(e -> equals(e.getLocation().getChunk())).toArray(Entity[]::new); }
        public boolean isLoaded() { return true; }
        public boolean load() { return true; }
    }
}

class Inv extends Obj {
    final ItemStack[] items;

    public Inv(int size, InventoryType type, Object holder, String title) {
        super(type == InventoryType.PLAYER ? PlayerInventory.class : Inventory.class);
        items = new ItemStack[size];
        props.putAll(Map.of("Type", type, "Title", title));
        if (holder != null) props.put("Holder", holder);
    }

    public int getSize() { return items.length; }
    public ItemStack getItem(int i) { return items[i]; }
    public void setItem(int i, ItemStack s) { items[i] = s == null || s.getType().isAir() ? null : s; }
    public ItemStack[] getContents() { return items.clone(); }
    public void setContents(ItemStack[] s) { for (int i = 0; i < items.length; i++) setItem(i, i < s.length ? s[i] : null); }
    public boolean contains(Material m) { return Arrays.stream(items).anyMatch(s -> s != null && s.getType() == m); }
    public void clear() { Arrays.fill(items, null); }
    public ListIterator<ItemStack> iterator() { return Arrays.asList(items).listIterator(); }
    public ItemStack getItemInMainHand() { return hand((int) props.getOrDefault("HeldItemSlot", 0)); }
    public void setItemInMainHand(ItemStack s) { setItem((int) props.getOrDefault("HeldItemSlot", 0), s); }
    public ItemStack getItemInOffHand() { return hand(40); }
    public void setItemInOffHand(ItemStack s) { setItem(40, s); }
    ItemStack hand(int i) { return items[i] == null ? new ItemStack(Material.AIR) : items[i]; }

    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            ItemStack s = add[i].clone();
            // Slots fill strictly in order, so with slot 0 empty and 10 stone in slot 5, adding 5
            // stone fills slot 0 where Bukkit tops up slot 5; only the first 36 slots are used.
            for (int j = 0; j < Math.min(36, items.length) && s.getAmount() > 0; j++) {
                if (items[j] == null) (items[j] = s.clone()).setAmount(0);
                int n = items[j].isSimilar(s) ? Math.min(s.getAmount(), s.getType().getMaxStackSize() - items[j].getAmount()) : 0;
                items[j].setAmount(items[j].getAmount() + n);
                s.setAmount(s.getAmount() - n);
            }
            if (s.getAmount() > 0) left.put(i, s);
        }
        return left;
    }
}

class Sched implements BukkitScheduler {
    final List<Task> tasks = new ArrayList<>();
    long now;
    int ids;

    public BukkitTask runTask(Plugin p, Runnable r) { return runTaskLater(p, r, 0); }
    public BukkitTask runTaskLater(Plugin p, Runnable r, long delay) { return runTaskTimer(p, r, delay, -1); }
    /**
     * Asynchronous tasks run on the tick thread here, in the same queue as synchronous ones,
     * rather than on a separate thread.
     */
    public BukkitTask runTaskAsynchronously(Plugin p, Runnable r) { return runTask(p, r); }
    public BukkitTask runTaskTimerAsynchronously(Plugin p, Runnable r, long delay, long period) { return runTaskTimer(p, r, delay, period); }
    public int scheduleSyncRepeatingTask(Plugin p, Runnable r, long delay, long period) { return runTaskTimer(p, r, delay, period).getTaskId(); }
    public <T> Future<T> callSyncMethod(Plugin p, Callable<T> c) { FutureTask<T> f = new FutureTask<>(c); runTask(p, f); return f; }
    public synchronized void cancelTask(int id) { tasks.forEach(t -> t.cancelled |= t.id == id); }
    synchronized void cancelTasks(Plugin p) { tasks.forEach(t -> t.cancelled |= t.owner == p); }
    public synchronized BukkitTask runTaskTimer(Plugin p, Runnable r, long delay, long period) { Task t = new Task(p, r, now + delay, period == 0 ? 1 : period); tasks.add(t); return t; }

    void tick() {
        List<Task> due;
        synchronized (this) {
            now++;
            tasks.removeIf(t -> t.cancelled);
            due = tasks.stream().filter(t -> t.next <= now).toList();
        }
        for (Task t : due) if (!t.cancelled) {
            t.cancelled = t.period < 0;
            t.next = now + t.period;
            try {
                t.run.run();
            } catch (Throwable e) {
                StandIn.LOG.log(Level.WARNING, "Task #" + t.id + " generated an exception", e);
            }
        }
    }

    class Task implements BukkitTask {
        final int id = ++ids;
        final Plugin owner;
        final Runnable run;
        final long period;
        long next;
        boolean cancelled;

        Task(Plugin o, Runnable r, long n, long p) { owner = o; run = r; next = n; period = p; }
        public int getTaskId() { return id; }
        public boolean isCancelled() { return cancelled; }
        public void cancel() { cancelled = true; }
    }
}
