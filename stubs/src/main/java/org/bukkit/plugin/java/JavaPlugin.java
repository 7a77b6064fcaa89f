/* Stand-in for the Bukkit API, not Bukkit itself: only the members that AdminItems calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

/** The base of a plugin's main class, which the server creates, enables and disables. */
public abstract class JavaPlugin {

    private FileConfiguration config;

    /** The instance of this class that the server loaded. */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {return clazz.cast(Bukkit.getServer().getPlugin());}

    /** plugins/NAME under the server's folder. */
    public File getDataFolder() {return Bukkit.getServer().getDataFolder();}

    /** Copies the jar's config.yml into the data folder when that holds none. */
    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "config.yml");
        if (file.exists()) {return;}
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The data folder's config.yml, read at the first call. */
    public FileConfiguration getConfig() {
        if (config == null) {config = new FileConfiguration(new File(getDataFolder(), "config.yml").toPath());}
        return config;
    }

    public void onEnable() {}

    public void onDisable() {}
}
