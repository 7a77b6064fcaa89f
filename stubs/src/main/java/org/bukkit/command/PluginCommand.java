/* Stand-in for the Bukkit API, not Bukkit itself: only the members that AdminItems calls. */
package org.bukkit.command;

/** A command declared in plugin.yml; the server hands it to its executor. */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String name) {super(name);}

    public void setExecutor(CommandExecutor executor) {this.executor = executor;}

    public CommandExecutor getExecutor() {return executor;}
}
