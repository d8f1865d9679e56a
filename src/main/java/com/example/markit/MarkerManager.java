/*
 * Keeps a static list of block markers, capped at two. Adding one when the list is full drops the
 * oldest. Markers older than 30 seconds are removed only when getActiveMarkers is called.
 * addMarker and clearMarkers change the list directly, while getActiveMarkers prunes it in place
 * and then hands back a copy.
 */
package com.example.markit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MarkerManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(MarkerManager.class);

    public static class Marker {
        public final BlockPos pos;
        /**
         * Set once from the wall clock in milliseconds; getActiveMarkers measures each marker's
         * age against it.
         */
        public final long created;
        public final ChatFormatting color;

        public Marker(BlockPos pos, ChatFormatting color) {
            this.pos = pos;
            this.created = System.currentTimeMillis();
            this.color = color;
        }
    }


    private static final List<Marker> markers = new ArrayList<>();
    /**
     * With a cap of 2, adding a third marker removes index 0, the earliest one still held, so at
     * most two markers exist at any time.
     */
    private static final int MAX_MARKERS = 2;
    /**
     * Lifetime in milliseconds; because the test in getActiveMarkers is strictly greater-than, a
     * marker whose age is exactly 30000 is still kept.
     */
    private static final long LIFETIME = 30000;

    public static void addMarker(BlockPos pos, ChatFormatting color) {
        if (markers.size() >= MAX_MARKERS) {
            Marker removed = markers.remove(0);
            LOGGER.info("Removing old marker at: {}", removed.pos);
        }
        markers.add(new Marker(pos, color));
        LOGGER.info("Added new marker at: {} with color: {}", pos, color);
    }


    public static List<Marker> getActiveMarkers() {
        long now = System.currentTimeMillis();
        Iterator<Marker> it = markers.iterator();
        while (it.hasNext()) {
            Marker m = it.next();
            // Example: created at 1000, checked at 31000 gives an age of 30000, so it is kept;
            // checked at 31001 it is removed.
            if (now - m.created > LIFETIME) {
                it.remove();
                LOGGER.info("Marker at {} expired and removed.", m.pos);
            }
        }
        // Returning a copy lets callers loop over it even if addMarker or a later prune changes
        // the shared list meanwhile.
        return new ArrayList<>(markers);
    }

    public static void clearMarkers() {
        markers.clear();
        LOGGER.info("All markers cleared.");
    }
}
