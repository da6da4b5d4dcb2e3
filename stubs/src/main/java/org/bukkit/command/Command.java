// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.command;

public abstract class Command {
    private final String name;
    protected String description = "", usageMessage = "";

    protected Command(String name) { this.name = name; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public abstract boolean execute(CommandSender s, String label, String[] args);
}
