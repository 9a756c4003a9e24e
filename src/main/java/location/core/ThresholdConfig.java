/*
 * Static holder whose volatile ratio, 0.60 here, FloorSignalTracker adds per counted segment.
 */
package location.core;

public class ThresholdConfig {
    private static volatile double ratio = 0.60;
    private static volatile double highThreshold = 0.5;
    private static boolean enabled = true;

    public static double getRatio() {
        return ratio;
    }
}
