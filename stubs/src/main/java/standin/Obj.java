// Part of the stand-in for the Bukkit API and the Minecraft server.
package standin;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.scoreboard.*;

public class Obj implements InvocationHandler {
    public final Map<String, Object> props = new HashMap<>();
    public final Object self;

    public Obj(Class<?>... types) { self = Proxy.newProxyInstance(Obj.class.getClassLoader(), types, this); }
    public static <T extends Obj> T of(Object proxy) { return (T) Proxy.getInvocationHandler(proxy); }
    public boolean equals(Object o) { return o == self || o == this; }

    public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
        String n = m.getName(), k = n.replaceFirst("^(get|set|is|has)(Base)?", "");
        try {
            return getClass().getMethod(n, m.getParameterTypes()).invoke(this, a);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        } catch (NoSuchMethodException e) {
            Object v = n.startsWith("set") ? props.compute(k, (x, y) -> a[0]) : n.startsWith("has") ? props.containsKey(k) : props.get(k);
            Class<?> r = m.getReturnType();
            return r == void.class ? null : v == null && r.isPrimitive() ? Array.get(Array.newInstance(r, 1), 0) : v;
        }
    }

    public static ItemMeta meta(Map<String, Object> m) {
        Obj o = new Obj(ItemMeta.class, Damageable.class) {
            public Object clone() { return meta(props); }
        };
        if (m != null) o.props.putAll(m);
        return (ItemMeta) o.self;
    }

    public static class Board extends Obj {
        final Map<String, Obj> objectives = new LinkedHashMap<>();

        public Board() { super(Scoreboard.class); }
        public Objective getObjective(String n) { return objectives.containsKey(n) ? (Objective) objectives.get(n).self : null; }
        public Objective getObjective(DisplaySlot s) { return objectives.values().stream().filter(o -> o.props.get("DisplaySlot") == s).map(o -> (Objective) o.self).findFirst().orElse(null); }
        public void resetScores(String e) { objectives.values().forEach(o -> o.props.remove(" " + e)); }
        public Set<String> getEntries() { Set<String> r = new TreeSet<>(); objectives.values().forEach(o -> o.props.keySet().forEach(k -> { if (k.startsWith(" ")) r.add(k.substring(1)); })); return r; }

        public Objective registerNewObjective(String name, String criteria, String display) {
            Obj o = new Obj(Objective.class) {
                // Merely asking for a score records the entry, so getEntries lists it; in Bukkit
                // an entry appears only once a score is set.
                public Score getScore(String e) { return (Score) props.computeIfAbsent(" " + e, x -> { Obj s = new Obj(Score.class); s.props.put("Entry", e); return s.self; }); }
                public void unregister() { objectives.remove(name); }
            };
            o.props.putAll(Map.of("Name", name, "DisplayName", display));
            // Reusing a name replaces the earlier objective here; Bukkit throws
            // IllegalArgumentException instead.
            objectives.put(name, o);
            return (Objective) o.self;
        }
    }
}
