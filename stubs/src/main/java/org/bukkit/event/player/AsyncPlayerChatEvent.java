/* Stand-in for the Bukkit API, not Bukkit itself: only the members that AdminItems calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** A chat line; unless cancelled, the server sends it to every online player and the console. */
public class AsyncPlayerChatEvent {

    private final Player player;
    private final String message;
    private boolean cancelled;

    public AsyncPlayerChatEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {return player;}

    public String getMessage() {return message;}

    public boolean isCancelled() {return cancelled;}

    public void setCancelled(boolean cancelled) {this.cancelled = cancelled;}
}
