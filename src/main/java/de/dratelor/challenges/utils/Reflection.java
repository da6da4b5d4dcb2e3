/*
 * Finds server-internal classes by name and uses Java reflection to reach the objects behind
 * Bukkit's API. The static initializer reads the version segment once from the running server's
 * package. The class lookups place that segment between a fixed prefix and the requested name. The
 * other helpers call getHandle on a CraftBukkit wrapper, and these lookups print the exception and
 * return null or -1 instead of throwing.
 */
package de.dratelor.challenges.utils;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Reflection {

    /**
     * Set once when the class is first used; for a server class in package
     * org.bukkit.craftbukkit.x it holds x.
     */
    private static final String version;

    static {
        final String packageName = Bukkit.getServer().getClass().getPackage().getName();
        version = packageName.substring(packageName.lastIndexOf(".") + 1);
    }

    public static String getVersion() {
        return version;
    }

    /**
     * Returns the last segment of the server package name, or an empty string
     * if it matches the version pattern.
     */
    @Deprecated
    public static String getServerVersion() {
        // The pattern must cover the whole segment: a segment such as 1.2 or v1_R matches and
        // gives an empty string, while any longer segment is returned unchanged.
        final Pattern p = Pattern.compile("(v|)[0-9][_.][R0-9]");
        final String n = Bukkit.getServer().getClass().getPackage().getName();
        String ver = n.substring(n.lastIndexOf(".") + 1);
        if (p.matcher(ver).matches()) ver = "";
        return ver;
    }

    public static String getNmsPackage() {
        return "net.minecraft.server.";
    }

    public static String getCraftBukkitPackage() {
        return "org.bukkit.craftbukkit.";
    }

    public static String getNetworkPackage() {
        return "net.minecraft.network.";
    }

    public static Class<?> getNMSClass(final String name) {
        try {
            // The name resolves as net.minecraft.server.<version>.<name>. A missing class returns
            // null, so callers that chain getMethod on the result end up in their own catch block.
            return Class.forName(getNmsPackage() + getVersion() + "." + name);
        } catch (final ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Class<?> getCraftBukkitClass(final String name) {
        try {
            return Class.forName(getCraftBukkitPackage() + getVersion() + "." + name);
        } catch (final ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Class<?> getNetworkClass(final String name) {
        try {
            return Class.forName(getNetworkPackage() + getVersion() + "." + name);
        } catch (final ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Object getEntityPlayer(final Player p) {
        try {
            // getHandle is looked up on the CraftPlayer class and invoked on p, so p must be an
            // instance of that class.
            return getCraftBukkitClass("entity.CraftPlayer").getMethod("getHandle").invoke(p);
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getID(final Entity e) {
        try {
            final Object o = getCraftBukkitClass("entity.CraftEntity").getMethod("getHandle").invoke(e);
            // The CraftEntity handle is passed to getId on the NMS Entity class. Any failure along
            // this chain yields -1.
            return (Integer) getNMSClass("Entity").getMethod("getId").invoke(o);
        } catch (final Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public static Object getEntity(final Entity e) {
        try {
            return getCraftBukkitClass("entity.CraftEntity").getMethod("getHandle").invoke(e);
        } catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static Object getWorldServer(final World w) {
        try {
            return getCraftBukkitClass("CraftWorld").getMethod("getHandle").invoke(w);
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getPing(final Player p) {
        try {
            // ping is declared on EntityPlayer itself, so getDeclaredField is used and
            // setAccessible opens it for reading.
            final Field f = getNMSClass("EntityPlayer").getDeclaredField("ping");
            f.setAccessible(true);
            return (Integer) f.get(getEntityPlayer(p));
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static Class<?> getPacketClass() {
        try {
            // Unlike the other lookups, this one leaves out the version segment:
            // net.minecraft.network.protocol.Packet.
            return Class.forName(getNetworkPackage() + "protocol.Packet");
        } catch (final ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void sendPacket(final Player p, final Object packet) {
        try {
            final Object entityPlayer = getEntityPlayer(p);
            // The connection comes from field b on the handle's runtime class. Method a is then
            // looked up with the packet class as its parameter type.
            final Field playerConnectionField = entityPlayer != null ? entityPlayer.getClass().getDeclaredField("b") : null;
            if (playerConnectionField != null) playerConnectionField.setAccessible(true);
            final Object playerConnection = playerConnectionField != null ? playerConnectionField.get(entityPlayer) : null;
            playerConnection.getClass().getMethod("a", getPacketClass()).invoke(playerConnection, packet);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
