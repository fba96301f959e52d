/*
 * Sends a colored version notice to a joining player, but only when their name is one of two fixed
 * names.
 */
package dorrovan.listeners;

import dorrovan.utils.Colors;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class ListenerJoin implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // The name check is exact and case-sensitive, and other players get nothing.
        if(event.getPlayer().getName().equals("sampleuser1") || event.getPlayer().getName().equals("sampleuser2")) {
            event.getPlayer().sendMessage(Colors.translate("&eServer is using &6godEffects! Version: 1.0"));
        }
    }

}
