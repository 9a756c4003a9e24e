/*
 * Holds one fused position sample as plain mutable fields: time, planar x/y, building, floor,
 * accuracy, speed, bearing, an accuracy scale factor and three flags. Both constructors and
 * copyFrom route through set, so all twelve fields are assigned in one place and a copy never
 * misses a field. Only position, building, floor, accuracy and the processed flag have getters;
 * speed, bearing, the scale factor and the has-flags are visible only through toString.
 */
package location.core;

/**
 * 将坐标，楼层，速度方向，进行包装，输出供外部使用.
 */
public class FusionData {
  private long mTimeMs;
  private double mFlatX;
  private double mFlatY;
  private String mFloor;
  private String mBuilding;
  private double mAccuracy;

  private double mVelocity;
  private double mBearing;
  private double mAccuracyScaleFactor;
  private boolean hasSpeed;
  private boolean hasBearing;
  private boolean fusionProcessed;

  /**
   * Parameter order differs from field declaration order: building comes before floor, and accStd
   * is stored in mAccuracyScaleFactor.
   */
  public FusionData(long timeMs, double x, double y,
      String building, String floor, double accuracy, double velo, double bearing,
      double accStd, boolean hasSpeed, boolean hasBearing, boolean processed) {
    set(timeMs, x, y, building, floor, accuracy, velo, bearing, accStd,
        hasSpeed, hasBearing, processed);
  }

  public FusionData(FusionData data) {
    copyFrom(data);
  }

  /**
   * Reads the source's private fields directly, so a null argument throws NullPointerException;
   * afterwards the two instances share only the immutable building and floor Strings.
   */
  public void copyFrom(FusionData fusionData) {
    set(fusionData.mTimeMs, fusionData.mFlatX, fusionData.mFlatY,
        fusionData.mBuilding, fusionData.mFloor,
        fusionData.mAccuracy,
        fusionData.mVelocity, fusionData.mBearing,
        fusionData.mAccuracyScaleFactor,
        fusionData.hasSpeed,
        fusionData.hasBearing,
        fusionData.fusionProcessed);
  }

  /**
   * Overwrites every field with no validation, so a partially filled sample is never left behind.
   */
  public void set(long timeMs, double x, double y,
      String building, String floor, double accuracy, double velo, double bearing,
      double accStd, boolean hasSpeed, boolean hasBearing, boolean processed) {
    this.mTimeMs = timeMs;
    this.mFlatX = x;
    this.mFlatY = y;
    this.mBuilding = building;
    this.mFloor = floor;
    this.mAccuracy = accuracy;
    this.mVelocity = velo;
    this.mBearing = bearing;
    this.mAccuracyScaleFactor = accStd;
    this.hasSpeed = hasSpeed;
    this.hasBearing = hasBearing;
    this.fusionProcessed = processed;
  }

  public double getFlatX() {
    return mFlatX;
  }

  public double getFlatY() {
    return mFlatY;
  }

  public String getBuilding() {
    return mBuilding;
  }

  public String getFloor() {
    return mFloor;
  }

  public double getAccuracy() {
    return mAccuracy;
  }

  public boolean isFusionProcessed() {
    return fusionProcessed;
  }

  /**
   * Apart from set, this is the only field that can be changed on its own after construction.
   */
  public void setFusionProcessed(boolean fusionProcessed) {
    this.fusionProcessed = fusionProcessed;
  }

  @Override
  public String toString() {
    // The log prefix is "FusionDataInfo", not the class name, so log searches must use that
    // string.
    return "FusionDataInfo{"
        + "mTimeMs=" + mTimeMs
        + ", mFlatX=" + mFlatX
        + ", mFlatY=" + mFlatY
        + ", mBuilding=" + mBuilding
        + ", mFloor=" + mFloor
        + ", mAccuracy=" + mAccuracy
        + ", mVelocity=" + mVelocity
        + ", mBearing=" + mBearing
        + ", mAccuracyScaleFactor=" + mAccuracyScaleFactor
        + ", hasSpeed=" + hasSpeed
        + ", hasBearing=" + hasBearing
        + ", fusionProcessed=" + fusionProcessed
        + '}';
  }
}
