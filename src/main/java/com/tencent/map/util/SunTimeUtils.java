/*
 * Estimates today's local sunrise and sunset for a position and decides from the device clock
 * whether it is night now. updateSunTimes must run first: it computes both events and stores them
 * in the shared sunTimes array, which isNightMode reads. Until then, isNightMode returns false.
 */
package com.tencent.map.util;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.Calendar;

public class SunTimeUtils {
    // sunrise hour, sunrise minute, sunset hour, sunset minute
    private static int[] sunTimes;

    // Returns {hour, minute} of sunrise (sunrise == true) or sunset for the given position
    private static int[] computeSunTimes(double latitude, double longitude, boolean sunrise) {
        double latRad = Math.toRadians(latitude);
        Calendar now = Calendar.getInstance();
        Calendar epoch = Calendar.getInstance();
        epoch.set(2000, 0, 1);
        // Whole days from the reference day, at the current time of day, to now; the division
        // truncates, so 2.5 days gives 2.
        int days = (int) ((now.getTimeInMillis() - epoch.getTimeInMillis()) / 86400000L);
        double sinAltitude = Math.sin(Math.toRadians(-3.0));
        double eventTime = 0.0;
        double hourAngle;
        double base;
        // Repeats until two successive estimates differ by less than 0.1, starting from 180. Each
        // pass recomputes from the previous estimate and stores the base plus or minus the hour
        // angle.
        for (double previous = 180.0; Math.abs(eventTime - previous) >= 0.1; previous = base + hourAngle, eventTime = previous) {
            double centuries = (days + previous / 360.0) / 36525.0;
            double meanAnomaly = Math.toRadians(35999.05 * centuries + 357.528);
            double meanLongitude = 36000.777 * centuries + 280.46 + Math.sin(meanAnomaly) * 1.915;
            double doubleAnomaly = meanAnomaly * 2.0;
            double eclipticLongitude = Math.toRadians(meanLongitude + Math.sin(doubleAnomaly) * 0.02);
            double declination = Math.asin(Math.sin(Math.toRadians(23.4393 - centuries * 0.013)) * Math.sin(eclipticLongitude));
            double equationOfTime = previous - 180.0 - Math.sin(meanAnomaly) * 1.915 - Math.sin(doubleAnomaly) * 0.02
                    + Math.sin(2.0 * eclipticLongitude) * 2.466 - Math.sin(eclipticLongitude * 4.0) * 0.053;
            // acos gives NaN when its argument leaves [-1, 1]. NaN fails the loop test, so the
            // loop ends after that pass, and the int casts below turn NaN into 0.
            hourAngle = Math.toDegrees(Math.acos(sinAltitude - Math.tan(latRad) * Math.tan(declination)));
            base = previous - equationOfTime - longitude;
            if (sunrise) {
                // Sunrise falls before the base time, so the hour angle is subtracted instead of
                // added.
                hourAngle = -hourAngle;
            }
        }
        // The zone is the device's own offset, as isNightMode compares with the device clock: in
        // China it is 8 from Yinchuan (106.2) to Shanghai (121.5).
        double timeZone = (now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET)) / 3600000.0;
        int[] hourMinute = new int[2];
        // Degrees become hours at 15 per hour. For example, 97.5 with zone 8 gives 14.5, which is
        // stored as 14 and 30.
        double hours = eventTime / 15.0 + timeZone;
        hourMinute[0] = (int) hours;
        hourMinute[1] = (int) ((hours - hourMinute[0]) * 60.0);
        return hourMinute;
    }

    public static boolean isNightMode() {
        int[] times = sunTimes;
        if (times != null && times.length >= 4) {
            // Both hours at 0 count as no usable result, as when acos failed and the casts gave 0,
            // so the mode stays day.
            if (times[0] == 0 && times[2] == 0) {
                return false;
            }
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Minutes since local midnight.
            // With sunrise at 6:10 (370) and sunset at 18:45 (1125), 05:00 (300) is night and
            // 12:00 is day.
            int nowMinutes = calendar.get(Calendar.MINUTE) + (hour * 60);
            int[] currentTimes = sunTimes;
            int sunriseMinutes = (currentTimes[0] * 60) + currentTimes[1];
            int sunsetMinutes = (currentTimes[2] * 60) + currentTimes[3];
            // The strict comparisons make the exact sunrise and sunset minutes count as day.
            if (nowMinutes < sunriseMinutes || nowMinutes > sunsetMinutes) {
                return true;
            }
        }
        return false;
    }

    public static void updateSunTimes(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        int[] sunrise = computeSunTimes(latLng.latitude, latLng.longitude, true);
        int[] sunset = computeSunTimes(latLng.latitude, latLng.longitude, false);
        // Replaced as a whole array rather than filled in place, so readers get either the old
        // four values or the new four.
        sunTimes = new int[]{sunrise[0], sunrise[1], sunset[0], sunset[1]};
    }
}
