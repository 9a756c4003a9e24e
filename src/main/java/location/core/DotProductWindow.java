/*
 * Keeps a ring of cosine similarities between pairs of 3-component vectors and reports what share
 * of the last windowSize of them is at least 0.965. For example, 1 - 10/64 = 0.84375 when ten of
 * 64 fall below.
 */
package location.core;

public class DotProductWindow {
    private int windowSize = 64;
    private double[] dots = new double[windowSize];

    private int writeIndex = 0;
    private boolean filled = false;

    public DotProductWindow() {
    }

    public DotProductWindow(int windowSize) {
        this.windowSize = windowSize;
        this.dots = new double[windowSize];
    }

    // share of stored cosine similarities at or above 0.965, or -1 until the window is full
    public double stabilityRatio() {
        if (!filled) {
            return -1.0;
        }
        double count = 0.0;
        for (double dot : dots) {
            if (dot < 0.965) {
                count += 1.0;
            }
        }
        return 1.0 - count / dots.length;
    }

    /**
     * Only the first three components are used. A pair with a zero-length vector is dropped
     * without moving the write position, and the window counts as full after windowSize stored
     * values.
     */
    public void addVectors(float[] vec1, float[] vec2) {
        double dotProduct = vec1[0] * vec2[0] + vec1[1] * vec2[1] + vec1[2] * vec2[2];
        double norm1 = AngleUtil.norm(vec1);
        double norm2 = AngleUtil.norm(vec2);
        double normalized = norm1 * norm2;
        if (normalized == 0.0) {
            return;
        }
        dots[writeIndex] = dotProduct / normalized;
        if (!filled && writeIndex + 1 == windowSize) {
            filled = true;
        }
        writeIndex = (writeIndex + 1) % windowSize;
    }

    public void reset() {
        writeIndex = 0;
        filled = false;
        dots = new double[windowSize];
    }
}
