/*
 * Keeps the 30 most recent GpsInfo fixes in arrival order and answers questions about the newest
 * one. Freshness checks compare its getTime() with the wall clock against a 3000 ms window.
 */
package location.core;

import java.util.Iterator;
import java.util.LinkedList;

public class LocationHistory {
    private static final String logTag = "ln";

    private LinkedList<GpsInfo> history;

    public LocationHistory() {
        history = new LinkedList<>();
    }

    public void add(GpsInfo location) {
        // Once 30 entries are held, the oldest is dropped before appending, so the size never
        // exceeds 30.
        if (history.size() >= 30) {
            history.poll();
        }
        history.add(location);
    }

    /**
     * An empty history is not stale. A fix exactly 3000 ms old is neither stale nor recent.
     */
    public boolean isStale() {
        return history.size() > 0 && System.currentTimeMillis() - lastOf(history).getTime() > 3000L;
    }

    public GpsInfo latest() {
        return lastOf(history);
    }

    public boolean hasRecentFix() {
        GpsInfo last = lastOf(history);
        return last != null && System.currentTimeMillis() - last.getTime() < 3000L;
    }

    public boolean hasRecentLocation() {
        GpsInfo last = lastOf(history);
        return last != null && System.currentTimeMillis() - last.getTime() < 3000L;
    }

    public double lastNonZeroSpeed() {
        // Walks from newest to oldest and returns the newest nonzero speed. Returns 0 when the
        // history is empty or every speed is zero.
        Iterator<GpsInfo> iterator = history.descendingIterator();
        while (iterator.hasNext()) {
            GpsInfo location = iterator.next();
            if (location != null && location.getSpeed() != 0) {
                return location.getSpeed();
            }
        }
        return 0;
    }

    private GpsInfo lastOf(LinkedList<GpsInfo> locations) {
        // Returns null for an empty list instead of letting getLast throw.
        if(locations == null || locations.size() == 0){
            return null;
        }
        GpsInfo last = null;
        try {
            last = locations.getLast();
        } catch (Exception e){
            LocationLog.log(logTag ,"get last err", e);
        }
        return last;
    }

    public void clear() {
        history.clear();
    }
}
