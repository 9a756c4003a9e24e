/*
 * Geometry and fix-quality checks for Android Location data.
 */
package location.core;

import android.location.Location;

public class LocationUtils {
    public static double computeBearing(double lng1, double lat1, double lng2, double lat2) {
        // Angle counterclockwise from east on raw degree differences, shifted into [0, 360). Due
        // south (dLat -1, dLng 0) gives -90, returned as 270.
        double angle = Math.toDegrees(Math.atan2(lat2 - lat1, lng2 - lng1));
        if (angle < 0.0) return angle + 360;
        else return angle;
    }

    public static boolean isGoodFix(Location location){
        // Counts fields that are exactly zero. Two zeros still pass; three or more reject.
        int badNum = 0;
        if(location.getAccuracy() == 0){
            badNum++;
        }
        if(location.getAltitude() == 0){
            badNum++;
        }
        if(location.getBearing() == 0){
            badNum++;
        }
        if(location.getSpeed() == 0){
            badNum++;
        }
        return badNum < 3;
    }
}
