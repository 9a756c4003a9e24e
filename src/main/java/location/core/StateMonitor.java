/*
 * Infers from accelerometer and gyroscope samples plus GPS fixes whether the device is still, held
 * stable, and in a car. onSensorData pushes samples spaced at least 100 ms apart into a 10-sample
 * and a 30-sample sliding window. At most once per second it scores the short window with a linear
 * model (still when below 0) and the long window with a logistic model (stable above 0.5).
 * addGpsSample feeds CarDetector until it reports a car, and that flag holds until stability is
 * lost or reset runs. A sensor gap over 5 seconds resets everything.
 */
package location.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class StateMonitor {

  /**
   * Coefficients for computeStillLogit, paired element by element with featuresA.
   */
  private static final double[] STILL_WEIGHTS =
      {128.25942393, 134.77741269, -21.55478117, 241.48205545, 0.52307293, 0.34320546,
          0.75314693, 1.61942532, 3.11837627, 39.81258537, 4.54218312, 47.47314475};

  private static final double[] STABLE_WEIGHTS =
      {2.304613, -16.653759, -1.096354, -6.240498, -12.163938, -27.173078,
          -27.199150, 1.174531, -0.802031, 2.395518,
          -9.540529, -21.041634, 0.964554};

  /**
   * Clip bounds for computeStableProbability: each featuresB entry is clamped to [FEATURE_MIN,
   * FEATURE_MAX] and rescaled to 0..1.
   */
  private static final double[] FEATURE_MAX =
      {1.0, 12.686369, 10.599328, 9.358655,
          3.739806,
          2.515989, 2.194263, 47.269241,
          31.744462, 21.306826, 29.485673,
          8.247526, 84.080218};

  private static final double[] FEATURE_MIN =
      {0.15141, 0.001796, 0.001503, 0.001034,
          0.000133,
          0.00009800, 0.00006700, 0.00004900,
          0.00000700, 0.0, 0.004814,
          0.00034800, 0.00009200};

  /**
   * Speed from the last accepted sensor sample. reset sets it to Double.MAX_VALUE, so the
   * speed-gated isStill stays false until a zero speed arrives.
   */
  private double lastSpeed;
  private boolean isStill;
  private boolean isStable;
  /**
   * Consecutive stable evaluations, capped at 10000 and zeroed by the first unstable one.
   */
  private int stableCount;
  private boolean inCar;

  private long lastTime;
  private long lastUpdateTime;

  private SensorWindow shortWindow = new SensorWindow(10);
  private SensorWindow longWindow = new SensorWindow(30);
  private CarDetector carDetector = new CarDetector();
  private double[] featuresA = new double[STILL_WEIGHTS.length];
  private double[] featuresB = new double[STABLE_WEIGHTS.length];
  private double[] scratch = new double[3];

  public boolean isStill() {
    // With the config enabled, stillness also requires the last reported speed to be exactly 0.
    if (AppConfig2.instance.isEnabled()) {
      return lastSpeed == 0 && this.isStill;
    }
    return this.isStill;
  }

  public boolean isStable() {
    return this.isStable;
  }

  public boolean isInCar() {
    return this.inCar;
  }

  public void reset() {
    if (LocationLog.isEnabled()) {
      LocationLog.log("StateMonitor", "reset()");
    }

    this.shortWindow.reset();
    this.longWindow.reset();
    this.carDetector.clear();
    this.lastUpdateTime = 0;
    this.lastTime = 0;
    this.isStable = false;
    this.isStill = false;
    this.stableCount = 0;
    this.inCar = false;
    this.lastSpeed = Double.MAX_VALUE;

  }

  public void addGpsSample(long time, double lat, double lng, float speed,
                           float accuracy) {
    // Once a car is detected the detector is no longer fed; only an unstable evaluation or reset
    // clears inCar.
    if (!this.inCar) {
      this.carDetector.add(time, lat, lng, speed, accuracy);
      this.inCar = this.carDetector.isInCar();
    }
  }

  public void onSensorData(long timestamp, double speed, double[] accel, double[] gyro) {
    // After a gap over 5 seconds the monitor restarts from empty windows. reset zeroes lastTime,
    // so the check below lets this sample through.
    if (this.lastTime != 0 && timestamp - this.lastTime > 5000) {
      if (LocationLog.isEnabled()) {
        LocationLog.log("StateMonitor", "sensor deltaT is " + (timestamp - this.lastTime) + ".");
      }
      reset();
    }

    // Samples under 100 ms after the last accepted one are dropped without updating lastTime, so
    // spacing is measured between accepted samples.
    if (this.lastTime != 0 && timestamp - this.lastTime < 100) {
      return;
    }


    this.shortWindow.push(timestamp, accel, gyro);
    this.longWindow.push(timestamp, accel, gyro);
    this.lastSpeed = speed;
    this.lastTime = timestamp;

    // the sliding windows are always updated, the model runs at most once per second.
    if (timestamp - this.lastUpdateTime < 1000) {
      return;
    }

    this.lastUpdateTime = timestamp;
    double stillP = 0, stableP = 0;
    // A window that is not yet full leaves its score at 0, which counts as neither still (0 < 0 is
    // false) nor stable.
    if (this.shortWindow.isFull()) {
      stillP = this.computeStillLogit(this.shortWindow);
    }

    if (this.longWindow.isFull()) {
      stableP = this.computeStableProbability(this.longWindow);
    }

    this.isStill = stillP < 0;
    this.isStable = stableP > 0.5;
    int stableCount = this.isStable ? Math.min(10000, this.stableCount + 1) : 0;
    this.stableCount = stableCount;

    // Losing stability also discards car detection, so a fresh run of GPS samples is needed to set
    // inCar again.
    if (!this.isStable) {
      this.inCar = false;
      this.carDetector.clear();
    }

    boolean inVdr = this.inCar && this.isStable;
    Diagnostics.put("vdr_stable_count", this.stableCount);
    Diagnostics.put("vdr_is_still", this.isStill);
    if (LocationLog.isEnabled())
      LocationLog.log("StateMonitor", String.format(Locale.ENGLISH,
          "stable:[%d,%.3f,%d],\tinCar:[%d],\tVdr:[%d],\tstill:[%d,%.3f]",
          DoubleUtil.boolToInt(this.isStable),
          stableP, this.stableCount, DoubleUtil.boolToInt(this.inCar),
          DoubleUtil.boolToInt(inVdr), DoubleUtil.boolToInt(this.isStill), stillP));
  }

  /**
   * Returns a raw linear score, not a probability. featuresA holds per-axis deviations around the
   * window mean in slots 0-2 (acceleration), 4-6 (rotation) and 8-10 (rolling rotation sums);
   * slots 3, 7 and 11 combine the three values before them.
   */
  private double computeStillLogit(SensorWindow window) {
    double constantTerm = -1.15591241;
    Arrays.fill(this.featuresA, 0);
    for (int i = 0; i < 3; i++) {
      this.featuresA[i] = VectorMath.deviation(window.samples[i], window.sums[i] / window.size);
      this.featuresA[i + 4] =
          VectorMath.deviation(window.samples[i + 3], window.sums[i + 3] / window.size);
      this.featuresA[i + 8] =
          VectorMath.deviation(window.samples[i + 6], window.sums[i + 6] / window.size);
    }

    for (int i = 0; i < 3; i++) {
      this.featuresA[i * 4 + 3] = VectorMath.combine(this.featuresA, i * 4, i * 4 + 3);
    }

    double x = VectorMath.dot(STILL_WEIGHTS, this.featuresA) + constantTerm;
    return x;
  }

  private double computeStableProbability(SensorWindow window) {
    double constantTerm = 4.12197986;
    Arrays.fill(this.featuresB, 0);
    // When the recent and older mean acceleration agree below 0.95, the window counts as unstable
    // and the model is skipped.
    double correlation = window.correlation();
    if (correlation < 0.95) {
      return 0;
    }
    // Slot 0 is the correlation, 1-3 the acceleration mean deviations, 4-6 the rotation mean
    // deviations, and 7-9 the absolute rotation totals over the window.
    this.featuresB[0] = correlation;
    for (int i = 0; i < 3; i++) {
      this.featuresB[i + 1] =
          VectorMath.meanDeviation(window.samples[i], window.sums[i] / window.size);
      this.featuresB[i + 4] =
          VectorMath.meanDeviation(window.samples[i + 3], window.sums[i + 3] / window.size);
      this.featuresB[i + 7] = Math.abs(window.sums[i + 3]);
    }
    // Each triple (1-3, 4-6, 7-9) has its sum stored in slot 10, 11 or 12 and is then reordered
    // largest first, so the model sees the values without their axis.
    for (int i = 0; i < 3; i++) {
      System.arraycopy(this.featuresB, i * 3 + 1, this.scratch, 0, 3);
      this.featuresB[i + 10] = VectorMath.sum(this.scratch);
      sortDescending(this.scratch);
      System.arraycopy(this.scratch, 0, this.featuresB, i * 3 + 1, 3);
    }

    // Min-max scaling after clipping: with bounds 0 and 10, a value of 5 becomes 0.5 and 12
    // becomes 1.
    for (int i = 0; i < this.featuresB.length; i++) {
      this.featuresB[i] = Math.min(FEATURE_MAX[i], this.featuresB[i]);
      this.featuresB[i] = Math.max(FEATURE_MIN[i], this.featuresB[i]);
      this.featuresB[i] = (this.featuresB[i] - FEATURE_MIN[i]) / (FEATURE_MAX[i] - FEATURE_MIN[i]);
    }

    // Logistic of the weighted sum plus constant; a score of 0 gives 0.5, the stable threshold.
    double x = -(VectorMath.dot(STABLE_WEIGHTS, this.featuresB) + constantTerm);

    return 1 / (1 + Math.exp(x));
  }


  /**
   * The middle value is the total minus max and min: 2, 7, 4 gives 7, then 13 - 7 - 2 = 4, then 2.
   */
  private static void sortDescending(double[] vector) {
    double a = vector[0], b = vector[1], c = vector[2];
    double max = a > b ? a : b;
    max = max > c ? max : c;
    double min = a < b ? a : b;
    min = min < c ? min : c;
    double median = (a + b + c) - max - min;

    vector[0] = max;
    vector[1] = median;
    vector[2] = min;
  }

  /**
   * A GPS position with the turn angle from the previous kept sample, or 0 for the first one.
   */
  static class Sample {
    public Sample(long timestamp, double lat, double lng, double turnAngle) {
      this.timestamp = timestamp;
      this.lat = lat;
      this.lng = lng;
      this.turnAngle = turnAngle;
    }

    double turnAngle;

    double lat, lng;

    long timestamp;
  }

  /**
   * Keeps GPS samples at least 1 second apart from the last 10 seconds, with a running sum of
   * their turn angles. It reports a car once it holds at least 6 samples and the sum reaches 30.
   */
  static class CarDetector {
    private ArrayList<Sample> recent = new ArrayList<Sample>(10);
    private ArrayList<Sample> expired = new ArrayList<Sample>();
    private double turnSum = 0;

    private CarDetector() {}

    public void add(long timestamp, double lat, double lng, float speed, float accuracy) {
      // skip samples with accuracy below 1, speed above 30 or a zero coordinate.
      if (accuracy < 1 || speed > 30 || DoubleUtil
          .nearlyEquals(lat, 0, 1e-8) || DoubleUtil
          .nearlyEquals(lng, 0, 1e-8)) {
        return;
      }

      if (this.recent.size() == 0) {
        this.recent.add(new Sample(timestamp, lat, lng, 0));
        return;
      }

      Sample last = this.recent.get(this.recent.size() - 1);

      long dt = timestamp - last.timestamp;
      if (dt > 1000 * 10) {
        // if the timespan between two samples is more than 10 seconds, forget everything and
        // restart fresh.
        this.clear();
        // After clear the list is empty, so this call stores the sample as the first one and
        // returns.
        this.add(timestamp, lat, lng, speed, accuracy);
        return;
      }

      // Samples under 1 second after the last kept one are not stored, though eviction still runs
      // against their time.
      if (dt >= 1000) {
        double currentTurn = GeoDistance.turnAngle(last.lat, last.lng, lat, lng);
        this.recent.add(new Sample(timestamp, lat, lng, currentTurn));
        this.turnSum += currentTurn;
      }


      this.evict(timestamp);
    }

    private void evict(long currentTime) {
      // Samples are in time order, so the scan stops at the first one still inside the window.
      // Expired samples have their turns subtracted from turnSum.
      for (int i = 0; i < this.recent.size(); i++) {
        Sample current = this.recent.get(i);
        // evict samples older than 10 seconds old.
        if (currentTime - current.timestamp > 1000 * 10) {
          this.turnSum -= current.turnAngle;
          this.expired.add(current);
        } else {
          break;
        }
      }
      if (this.expired.size() > 0) {
        this.recent.removeAll(this.expired);
      }
      this.expired.clear();
    }

    public boolean isInCar() {
      boolean isInCar = this.recent.size() >= 6 && this.turnSum >= 30;
      if (LocationLog.isEnabled())
        LocationLog.log("StateMonitor",
            String.format(Locale.ENGLISH, "isInCar:%d,%d,%.2f", DoubleUtil.boolToInt(isInCar),
                this.recent.size(), this.turnSum));
      return isInCar;
    }

    public void clear() {
      this.recent.clear();
      this.expired.clear();
      this.turnSum = 0;
    }
  }

  /**
   * Circular buffer of size samples in nine rows: 0-2 acceleration, 3-5 rotation, and 6-8 the
   * rolling sum of the last size rotation values per axis. sums keeps each row's total over the
   * buffer, and recentMeans and olderMeans track the mean acceleration over the whole window and
   * over its older half.
   */
  class SensorWindow {
    int size;
    int count = 0;
    double[][] samples;
    double[] sums = new double[9];

    private double[] recentMeans;
    private double[] olderMeans;


    public SensorWindow(int size) {
      this.size = size;
      this.samples = new double[9][size];
      this.recentMeans = new double[3];
      this.olderMeans = new double[3];
    }

    public void push(long timestamp, double[] a, double[] w) {
      // slot receives this sample, overwriting the oldest one; prev holds the previous sample.
      // With size 10 and count 0, slot is 0 and prev is 9.
      int slot = this.count % this.size;
      int prev = (this.count - 1 + this.size) % this.size;
      int half = this.size / 2;

      for (int i = 0; i < 3; i++) {
        // On the push where count equals size the means are first computed directly from the
        // buffer; after that they are updated incrementally by swapping the overwritten sample
        // out.
        if (this.isFull()) {
          int olderIndex = (this.count - half + this.size) % this.size;
          this.recentMeans[i] =
              (this.recentMeans[i] * this.size - this.samples[i][slot] + a[i]) / this.size;

          this.olderMeans[i] =
              (this.olderMeans[i] * half - this.samples[i][slot] + this.samples[i][olderIndex])
                  / half;
        } else if (this.count == this.size) {
          this.recentMeans[i] = VectorMath.mean(this.samples[i]);
          this.olderMeans[i] =
              VectorMath.sumRange(this.samples[i], 0, this.samples[i].length / 2) / half;
        }

        this.sums[i] += a[i] - this.samples[i][slot];
        // The new rolling rotation sum is the previous one, minus the rotation value leaving the
        // window, plus the new value.
        double temp = this.samples[i + 6][prev] - this.samples[i + 3][slot] + w[i];
        this.sums[i + 6] += temp - this.samples[i + 6][slot];
        this.sums[i + 3] += w[i] - this.samples[i + 3][slot];

        this.samples[i][slot] = a[i];
        this.samples[i + 3][slot] = w[i];
        this.samples[i + 6][slot] = temp;
      }

      this.count++;
      // keep the counter bounded while preserving its slot and the full state
      if (this.count > 16777215) {
        // With size 10, count 16777216 becomes 20 + 6 = 26: the same slot 6, and still above size.
        this.count = this.size * 2 + (this.count % this.size);
      }
    }

    public boolean isFull() {
      return this.count > this.size;
    }

    /**
     * Cosine similarity of the recent and older mean acceleration; 1 when the window is not full
     * or either mean vector has zero length.
     */
    public double correlation() {
      if (!this.isFull()) {
        return 1;
      }

      double recentLen = VectorMath.norm(this.recentMeans);
      double olderLen = VectorMath.norm(this.olderMeans);

      if (recentLen == 0 || olderLen == 0) {
        return 1;
      }

      return VectorMath.dot(this.recentMeans, this.olderMeans) / recentLen / olderLen;
    }

    public void reset() {
      this.count = 0;
      ArrayFormatter.fill(this.samples, 0);
      Arrays.fill(this.sums, 0);
      Arrays.fill(this.recentMeans, 0);
      Arrays.fill(this.olderMeans, 0);
    }

  }

}
