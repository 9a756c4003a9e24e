/*
 * Holds process-wide mutable tuning counts, a ratio and matrix/vector arrays as static fields; the
 * arrays stay null until assigned, and running is volatile so writes are visible across threads.
 */
package location.core;

public class LocationConfig2 {

    public static int minCount = 5;
    public static int maxCount = 10;

    public static int maxWindow = 25;

    public static float confidenceRatio = 0.9f;

    public static double[][] transitionMatrix;
    public static double[][] covarianceMatrix;
    public static double[] stateVector;
    public static double[][] noiseMatrix;

    public static volatile boolean running;

}
