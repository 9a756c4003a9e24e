/*
 * Mutable holder for one dead-reckoned point that SensorDrEngine builds from a native result array
 * and passes to NavResultListener.onResult.
 */
package location.core;

/**
 * 实时定位pdr点
 */
public class DrPoint {

    public double latitude;
    public double longitude;
    public double heading;
    public double speed;
    public double accuracy;
    public long timestamp;

    public DrPoint(double latitude, double longitude, long timestamp, double heading, double accuracy, double speed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
        this.heading = heading;
        this.accuracy = accuracy;
        this.speed = speed;
    }
}
