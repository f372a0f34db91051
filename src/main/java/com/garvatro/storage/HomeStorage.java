/*
 * Keeps one home per player in a static in-memory HashMap keyed by player id string. A second
 * setHome with the same key replaces the first entry, and entries last only while the process
 * runs.
 */
package com.garvatro.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2338;

public class HomeStorage {
    /**
     * Lookups of unknown keys return null from getHome and false from hasHome. removeHome on an
     * absent key changes nothing.
     */
    private static final Map<String, HomeLocation> homes = new HashMap<>();

    public static class HomeLocation {
        public final class_2338 pos;
        public final String dimension;

        public HomeLocation(class_2338 pos, String dimension) {
            this.pos = pos;
            this.dimension = dimension;
        }
    }

    public static void setHome(String playerUuid, class_2338 pos, String dimension) {
        homes.put(playerUuid, new HomeLocation(pos, dimension));
    }

    public static HomeLocation getHome(String playerUuid) {
        return homes.get(playerUuid);
    }

    public static boolean hasHome(String playerUuid) {
        return homes.containsKey(playerUuid);
    }

    public static void removeHome(String playerUuid) {
        homes.remove(playerUuid);
    }
}
