/*
 * Keeps the sensor install angle and offset in static volatile fields; the setter stores the given
 * array reference and logs its values.
 */
package location.core;

public class SensorInstallAngle {
    public static volatile double[] installAngle;
    public static volatile double installOffset;

    public static void setInstallAngle(double[] installAngle) {
        SensorInstallAngle.installAngle = installAngle;
        LocationLog.e("VDR", "setInstallAngle" + ArrayFormatter.format(installAngle, 6, true));
    }
}
