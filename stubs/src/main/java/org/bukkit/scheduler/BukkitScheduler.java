/* Stand-in for the Bukkit API, not Bukkit itself: only the members that AdminItems calls. */
package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.java.JavaPlugin;

/** Tasks for the server's main thread, which runs them once the line it is on is done. */
public class BukkitScheduler {

    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public void runTask(JavaPlugin plugin, Runnable task) {tasks.add(task);}

    /** Runs the queued tasks; the server calls it on its main thread. */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {task.run();}
    }
}
