/* Stand-in for the Bukkit API, not Bukkit itself: only the members that AdminItems calls. */
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    DARK_GRAY('8');

    private final char code;

    ChatColor(char code) {this.code = code;}

    /** Turns altChar followed by a valid colour or format code into the section sign and that code. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        return text.replaceAll(Pattern.quote(String.valueOf(altChar)) + "(?i)([0-9a-fk-or])", "\u00a7$1");
    }

    @Override
    public String toString() {return "\u00a7" + code;}
}
