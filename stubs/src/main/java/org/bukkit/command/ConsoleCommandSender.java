/* Stand-in for the Bukkit API, not Bukkit itself: only the members that AdminItems calls. */
package org.bukkit.command;

import java.io.PrintStream;

/** The server console: its messages print as they are. */
public class ConsoleCommandSender implements CommandSender {

    private final PrintStream out;

    public ConsoleCommandSender(PrintStream out) {this.out = out;}

    @Override
    public void sendMessage(String message) {out.println(message);}
}
