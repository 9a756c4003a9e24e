/*
 * Exponentially smooths x, y, z readings and remembers, for each of the last ten updates, whether
 * the smoothed values met the bounds in update; isStable needs eight of ten.
 */
package location.core;

public class SmoothingFilter {
    private static double decay = 0.9;

    private int[] stableFlags = new int[10];
    private int historyIndex = 0;
    private double lastZ = -999.0;
    private double lastY = -999.0;
    private double lastX = -999.0;

    public void update(double x, double y, double z) {
        // -999.0 means unset, so the first call after construction or reset only seeds the values
        // and records no flag. Later calls keep 0.9 of the old value, so 0 and input 10 give 1.0.
        if (this.lastX != -999.0 && this.lastY != -999.0 && this.lastZ != -999.0) {
            double smoothedX = this.lastX * decay + (1.0 - decay) * x;
            this.lastX = smoothedX;

            double smoothedY = this.lastY * decay + (1.0 - decay) * y;
            this.lastY = smoothedY;

            double smoothedZ = this.lastZ * decay + (1.0 - decay) * z;
            this.lastZ = smoothedZ;

            boolean stable = Math.abs(smoothedX) < 3.0 && smoothedY > -2.0 && smoothedZ > -2.0;
            this.stableFlags[this.historyIndex] = stable ? 1 : 0;
            this.historyIndex = (this.historyIndex + 1) % 10;
        } else {
            this.lastX = x;
            this.lastY = y;
            this.lastZ = z;
        }
    }

    public boolean isStable() {
        int stableCount = 0;
        int[] flags = this.stableFlags;
        for (int flag : flags) {
            stableCount += flag;
        }
        return stableCount >= 8;
    }

    /**
     * The flag history is kept, so earlier flags still count in isStable.
     */
    public void reset() {
        this.lastX = -999.0;
        this.lastY = -999.0;
        this.lastZ = -999.0;
    }
}
