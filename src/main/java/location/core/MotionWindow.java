/*
 * Keeps a rolling buffer of three-axis acceleration samples and reports whether their average
 * direction is turning. append writes each sample at writeIndex and advances it modulo frameCount,
 * so only the first 64 of the 128 allocated columns are used. hasDirectionChange reads windows
 * starting at writeIndex, which is the oldest slot once the buffer has wrapped. firstHalfSum and
 * fullSum are scratch arrays shared by every angle computation and zeroed at its start.
 */
package location.core;

import java.util.Arrays;

public class MotionWindow {

    private static int maxSamples = 128;
    private static int frameCount = 64;

    private int writeIndex = 0;

    private boolean full = false;

    private double[] firstHalfSum = {0.0, 0.0, 0.0};

    private double[] fullSum = {0.0, 0.0, 0.0};
    private double[][] history = new double[3][maxSamples];

    public void append(float[] accData) {
        for (int i = 0; i < 3; i++) {
            history[i][writeIndex] = accData[i];
        }

        // full becomes true the first time the 64th slot is written and is cleared only by reset.
        if (!full && writeIndex + 1 == frameCount) {
            full = true;
        }
        writeIndex = (writeIndex + 1) % frameCount;
    }

    /**
     * 方向角变化
     *
     * @return boolean
     */
    public boolean hasDirectionChange() {
        double angle16 = angleBetweenHalves(history, 16, writeIndex);
        double angle25 = angleBetweenHalves(history, 25, writeIndex);
        double angle50 = angleBetweenHalves(history, 50, writeIndex);

        // The angles are radians from acos, so a threshold of 0.6 is about 34 degrees; any one of
        // the three window lengths exceeding it flags a change.
        return angle16 > 0.6 || angle25 > 0.6 || angle50 > 0.6;
    }

    /**
     * 前半段均值与整体均值的方向角
     * @return double
     */
    private double angleBetweenHalves(double[][] samples, final int windowSize, int startIndex) {
        if (samples == null || samples.length == 0) {
            return -1.0f;
        }
        Arrays.fill(firstHalfSum, 0.0);
        Arrays.fill(fullSum, 0.0);

        // For a window of 25, half is 12 by integer division, so the first 12 samples form the
        // early mean and all 25 form the overall mean.
        int half = windowSize / 2;

        for (int i = 0; i < windowSize; i++) {
            for (int j = 0; j < 3; j++) {
                if (i < half) {
                    firstHalfSum[j] += samples[0 + j][startIndex];
                }
                fullSum[j] += samples[0 + j][startIndex];
            }
            startIndex = (startIndex + 1) % frameCount;
        }
        for (int i = 0; i < 3; i++) {
            firstHalfSum[i] /= half;
            fullSum[i] /= windowSize;
        }
        // If either mean is all zeros the division yields NaN, and NaN > 0.6 is false in
        // hasDirectionChange.
        return Math.acos(VectorMath.dot(firstHalfSum, fullSum)
                / (VectorMath.norm(firstHalfSum) * VectorMath.norm(fullSum)));
    }

    public void reset() {
        writeIndex = 0;
        full = false;
        history = new double[3][maxSamples];
        Arrays.fill(firstHalfSum, 0.0);
        Arrays.fill(fullSum, 0.0);
    }
}
