/*
 * Converts '&'-prefixed color codes in text into chat color codes.
 */
package dorrovan.utils;

import net.md_5.bungee.api.ChatColor;

public class Colors {

    public static String translate(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }

}
