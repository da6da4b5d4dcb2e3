// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Level;
import org.bukkit.Bukkit;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.yaml.snakeyaml.*;

public class YamlConfiguration extends FileConfiguration {
    public String saveToString() {
        if (options.copyDefaults && defaults != null) for (String k : defaults.getKeys(true)) if (!defaults.isConfigurationSection(k) && get(k, null) == null) set(k, defaults.get(k));
        DumperOptions o = new DumperOptions();
        o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return (options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n\n") + new Yaml(o).dump(out(this));
    }

    public static YamlConfiguration loadConfiguration(Reader r) {
        YamlConfiguration c = new YamlConfiguration();
        try {
            if (in(new Yaml().load(r)) instanceof Map<?, ?> m) c.fill(m);
        } catch (Exception e) {
            Bukkit.getLogger().log(Level.SEVERE, "Cannot load configuration", e);
        }
        return c;
    }

    public static YamlConfiguration loadConfiguration(File f) {
        // This stub returns an empty configuration on any read error without logging. Bukkit logs
        // every IOException except a missing file.
        try (Reader r = Files.newBufferedReader(f.toPath())) {
            return loadConfiguration(r);
        } catch (IOException e) {
            return new YamlConfiguration();
        }
    }

    void fill(Map<?, ?> m) { m.forEach((k, v) -> { if (v instanceof Map<?, ?> s) ((YamlConfiguration) section((String) k)).fill(s); else set((String) k, v); }); }

    static Object in(Object o) throws Exception {
        if (o instanceof List<?> l) {
            List<Object> r = new ArrayList<>();
            for (Object e : l) r.add(in(e));
            return r;
        }
        if (!(o instanceof Map<?, ?> x)) return o;
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : x.entrySet()) m.put("" + e.getKey(), in(e.getValue()));
        Object t = m.remove("==");
        // This stub only calls a static deserialize(Map), unlike Bukkit, which also tries valueOf
        // and a constructor that takes a Map.
        return t == null ? m : Class.forName((String) t).getMethod("deserialize", Map.class).invoke(null, m);
    }

    static Object out(Object o) {
        if (o instanceof Object[] a) o = Arrays.asList(a);
        if (o instanceof Collection<?> l) return l.stream().map(YamlConfiguration::out).toList();
        Map<?, ?> x = o instanceof FileConfiguration c ? c.map : o instanceof ConfigurationSerializable s ? s.serialize() : o instanceof Map<?, ?> y ? y : null;
        if (x == null) return o instanceof Enum<?> e ? e.name() : o;
        Map<Object, Object> m = new LinkedHashMap<>();
        if (o instanceof ConfigurationSerializable) m.put("==", o.getClass().getName());
        x.forEach((k, v) -> m.put(k, out(v)));
        return m;
    }
}
