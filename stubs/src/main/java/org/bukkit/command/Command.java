/* Stand-in for the Bukkit API, not Bukkit itself: only the members that AdminItems calls. */
package org.bukkit.command;

public class Command {

    private final String name;

    public Command(String name) {this.name = name;}

    public String getName() {return name;}
}
