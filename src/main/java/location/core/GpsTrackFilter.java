/*
 * Keeps a best position estimate from the last five valid fixes. Each valid fix enters a five-slot
 * history. computeWeightedFix averages that history by accuracy and recency, and one of two update
 * rules decides whether the average replaces bestFix. addFix returns the current bestFix, which is
 * null before the first valid fix.
 */
package location.core;

import java.util.LinkedList;

public class GpsTrackFilter {

    private LinkedList<GpsInfo> history = new LinkedList<>();

    private GpsInfo bestFix = null;

    public GpsInfo addFix(GpsInfo fix, boolean spreadExt) {
        if (! fix.isValid() ) {
            // An invalid fix leaves both history and bestFix untouched.
            return bestFix;
        }

        if (history.size() >= 5.0) {
            history.poll();
        }
        history.add(fix);

        if (spreadExt) {
            updateBestWithSpread(fix);
        } else {
            updateBestSimple(fix);

        }

        return bestFix;
    }

    /**
     * With spread checking, an average 5 or more away from bestFix replaces it only when the whole
     * history fits a box whose corner-to-corner distance is at most 5; a scattered history keeps
     * the old estimate.
     */
    private void updateBestWithSpread(GpsInfo fix) {
        GpsInfo weightFix = computeWeightedFix();
        // bestFix carries the newest fix's time from when it was set, so a fix more than 20000 ms
        // after the last replacement forces a new one even if nothing moved.
        if (bestFix == null || fix.getTime() - bestFix.getTime() > 20 * 1000) {
            bestFix = weightFix;

        } else if (isNearBest(weightFix)) {
            // do nothing

        } else if (! isClusterTight()) {
            // do nothing

        } else {
            bestFix = weightFix;

        }
    }

    /**
     * Without spread checking, any average at least 5 away from bestFix replaces it.
     */
    private void updateBestSimple(GpsInfo fix){
        GpsInfo weightFix = computeWeightedFix();
        if (bestFix == null || fix.getTime() - bestFix.getTime() > 20 * 1000) {
            bestFix = weightFix;

        } else if (isNearBest(weightFix)) {
            // do nothing
        } else {
            bestFix = weightFix;
        }
    }

    private boolean isClusterTight() {
        double maxLng = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE;
        double maxLat = -Double.MAX_VALUE;
        double minLat = Double.MAX_VALUE;
        for (GpsInfo fix : history) {
            if (fix.getLatitude() > maxLat) {
                maxLat = fix.getLatitude();
            }
            if (fix.getLatitude() < minLat) {
                minLat = fix.getLatitude();
            }
            if (fix.getLongitude() > maxLng) {
                maxLng = fix.getLongitude();
            }
            if (fix.getLongitude() < minLng) {
                minLng = fix.getLongitude();
            }
        }
        // Measures from the corner of maximum latitude and longitude to the corner of minimum
        // latitude and longitude of the history's bounding box.
        return CryptoUtil.distance(maxLat, maxLng, minLat, minLng) <= 5;
    }

    private boolean isNearBest(GpsInfo fix) {
        if (bestFix == null) {
            // Both callers already replace a null bestFix before calling, so this branch does not
            // decide their outcome.
            return true;
        }
        return CryptoUtil.distance(fix.getLatitude(), fix.getLongitude(), bestFix.getLatitude(), bestFix.getLongitude()) < 5.0;
    }

    private GpsInfo computeWeightedFix() {
        GpsInfo last = history.getLast();
        long lastTime = last.getTime();
        double lambda = 0.0003;
        double sw = 0.0;

        // 计算 sum of weight
        for (GpsInfo fix : history) {
            double accuracy = (fix.getAccuracy() > 0) ? fix.getAccuracy() : 1.0;
            double w = 1.0 / accuracy;
            w *= Math.exp(-lambda * (lastTime - fix.getTime()));
            sw += w;
        }

        // 计算权重后的经纬度
        double lat = 0.0;
        double lng = 0.0;
        for (GpsInfo fix : history) {
            double accuracy = (fix.getAccuracy() == 0) ? 1.0 : fix.getAccuracy();
            double w = 1.0 / accuracy;
            w *= Math.exp(-lambda * (lastTime - fix.getTime()));
            w /= sw;

            lat += fix.getLatitude() * w;
            lng += fix.getLongitude() * w;
        }

        // Only latitude and longitude are averaged; every other field is the newest fix's.
        return new GpsInfo(lat, lng, last.getAccuracy(), last.getTime(), last.getAltitude(), last.getSpeed(), last.getBearing());
    }

    /**
     * Clearing bestFix as well makes the next valid fix set it directly.
     */
    public void clear() {
        history.clear();
        bestFix = null;
    }
}
