// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.command;

import java.util.List;
import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {
    private final Plugin owner;
    private CommandExecutor executor;
    private TabCompleter completer;

    protected PluginCommand(String name, Plugin owner) { super(name); this.owner = owner; }
    public Plugin getPlugin() { return owner; }
    public void setExecutor(CommandExecutor e) { executor = e; }
    public void setTabCompleter(TabCompleter t) { completer = t; }

    /**
     * This stub checks neither that the owning plugin is enabled nor the sender's permission
     * before calling the executor, unlike Bukkit.
     */
    public boolean execute(CommandSender s, String label, String[] args) {
        boolean ok = executor != null && executor.onCommand(s, this, label, args);
        if (!ok && !usageMessage.isEmpty()) for (String l : usageMessage.replace("<command>", label).split("\\n")) s.sendMessage(l);
        return ok;
    }

    public List<String> tabComplete(CommandSender s, String alias, String[] args) {
        List<String> r = completer != null ? completer.onTabComplete(s, this, alias, args) : null;
        if (r == null && executor instanceof TabCompleter t) r = t.onTabComplete(s, this, alias, args);
        return r != null ? r : List.of();
    }
}
