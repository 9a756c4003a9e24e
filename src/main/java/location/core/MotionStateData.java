/*
 * Carries one motion-state sample: a time, a motion mode and a step state, each with a confidence.
 * It extends PdrData so it can pass through PdrDataListener callbacks, and once built it can be
 * read only through the time and step-state getters.
 */
package location.core;

/**
 * AR 信息实体类.
 */
public class MotionStateData extends PdrData {
  private long time;
  private int motionMode;
  private double modeConfidence;
  private int stepState;
  private double stepConfidence;

  /**
   * Fills its own time field only; the inherited timestamp stays 0 unless setTimestamp is called.
   */
  public MotionStateData(long time, int motionMode,
      double modeConfidence, int stepState, double stepConfidence) {
    this.time = time;
    this.motionMode = motionMode;
    this.modeConfidence = modeConfidence;
    this.stepState = stepState;
    this.stepConfidence = stepConfidence;
  }

  public long getTime() {
    return time;
  }

  public int getStepState() {
    return stepState;
  }


  @Override
  public String toString() {
    // Compact form with one-letter keys: t time, m mode, mC mode confidence, s step state, sC step
    // confidence.
    return "[t:" + time
        + ",m:" + motionMode
        + ",mC:" + modeConfidence
        + ",s:" + stepState
        + ",sC:" + stepConfidence + "]";
  }
}
