// Stand-in for the Bukkit API (see README): a place in the world; the stand-in has no world.
package org.bukkit;

public class Location {
}
