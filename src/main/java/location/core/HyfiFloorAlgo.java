/*
 * Detects floor changes from the filtered pressure AbsFloorAlgo passes in, evaluating one sample
 * in six against a running baseline. Method 1 (evaluateDelta) counts how many deltas were positive
 * or negative and fires on a strong imbalance. Method 2 (trackSlow) puts fast changes into
 * floorPressure and slow drift into envelope, and fires when the fast part moves far enough from
 * referenceFloor. Both go through emitChange, which turns the height difference into a floor count
 * with judgeFloorNum, rebases the baseline and start times, and notifies the listener.
 */
package location.core;

import java.util.Arrays;
import java.util.Locale;

public class HyfiFloorAlgo extends AbsFloorAlgo {
    private float[] pressureWindow;
    private int windowIndex;
    private float envelope;
    private float floorPressure;
    private int slowCount;
    private int fastUpCount;
    private int fastDownCount;
    private float referenceFloor;
    private long upStartTime;
    private long downStartTime;
    private long currentTime;
    private long methodOneTime;
    private long methodTwoTime;
    private long changeTime;
    private int downPending;
    private int upPending;
    private int streak;
    private float prevDelta;
    private float floorStep;
    private long lastStepTime;

    public HyfiFloorAlgo() {
        this.pressureWindow = new float[5];
        this.windowIndex = 0;
        this.upStartTime = 0L;
        this.downStartTime = 0L;
        this.currentTime = 0L;
        this.methodOneTime = 0L;
        this.methodTwoTime = 0L;
        this.changeTime = 0L;
        this.downPending = 0;
        this.upPending = 0;
        this.streak = 0;
        this.prevDelta = 0.0F;
        this.floorStep = 3.2F;
        this.lastStepTime = 0L;
        this.fastUpCount = 0;
        this.fastDownCount = 0;
    }

    @Override
    public void initAlgorithm2() {
        LocationLog.debug("#FLOOR#FloorAlgoHYFI", "initAlgorithm()");
        Arrays.fill(pressureWindow, 0.0F);
        this.windowIndex = 0;
        this.envelope = Float.NaN;
        this.floorPressure = Float.NaN;
        this.slowCount = 0;
        this.fastUpCount = 0;
        this.fastDownCount = 0;
    }

    @Override
    protected void onSample(long timestamp, long prevTimestamp, float pressure) {
        // The index is wrapped to 0 below, so after each evaluated sample the next five refill
        // this window and one sample in six reaches the detection code.
        if (windowIndex < 5) {
            pressureWindow[windowIndex++] = pressure;
            return;
        }

        windowIndex %= 5;
        // initAlgorithm2 sets NaN here, so the first evaluated sample after a restart sets the
        // baseline and both start times.
        if (Float.isNaN(floorPressure) || Float.isNaN(envelope)) {
            initMethod12();
            resetFloorPressure();
            floorStep = 3.2F;
        }

        // Both trackSlow branches add delta to floorPressure or envelope, so after each call their
        // sum equals this pressure. Delta is therefore the change since the previous evaluated
        // sample, or from the window average after a rebase.
        float delta = pressure - (floorPressure + envelope);
        if (LocationLog.isEnabled()) {
            float heightDelta = this.pressureDiff(pressure, floorPressure + envelope);
            String message = String.format(Locale.ENGLISH, "floorTransitionDetect,deltaP=%.4f,deltaH=%.4f", delta, heightDelta);
            LocationLog.debug("#FLOOR#FloorAlgoHYFI", message);
        }

        this.evaluateDelta(delta);
        trackSlow(delta);
    }

    private void evaluateDelta(float delta) {
        this.updateDirection(delta);
        this.prevDelta = delta;

        // Positive deltas raise upPending and negative ones downPending, so net is their balance;
        // 18 positive and 3 negative give 15.
        int net = upPending - downPending;
        float heightDiff = this.pressureDiff(floorPressure + envelope, referenceFloor);

        // A balanced count, or many deltas both ways with little imbalance or under 0.5 of height
        // change, restarts method 1 and its start times. Because that zeroes both counters, the
        // event checks below then fail.
        if (net == 0 || (upPending >= 10 && downPending >= 10 && (net < 5 || Math.abs(heightDiff) <= 0.5F))) {
            initMethod12();
        }

        boolean upEvent = net >= 15 && downPending >= 3;
        boolean downEvent = net <= -15 && upPending >= 3;

        // The event checks above were taken before this cancellation, so they still see the full
        // imbalance and the opposite deltas.
        resetState();

        // heightDiff includes envelope, so method 1 judges the whole move of the baseline from
        // referenceFloor, slow drift included, and needs at least 2.0 of height.
        if ((upEvent || downEvent) && Math.abs(heightDiff) >= 2.0F) {
            emitChange(1, heightDiff);
        }
    }

    private void resetState() {
        // After a streak of five same-sign deltas, counts seen both ways cancel; 12 positive and 4
        // negative become 8 and 0.
        if (streak >= 5 && (upPending >= 10 || downPending >= 10)) {
            int common = Math.min(upPending, downPending);
            upPending -= common;
            downPending -= common;
        }
    }

    /**
     * A zero delta changes no counter, and because prevDelta then becomes 0, the next nonzero
     * delta restarts the streak.
     */
    private void updateDirection(float delta) {
        if (delta > 0.0F) {
            ++upPending;
            if (prevDelta > 0.0F) {
                ++streak;
            } else {
                streak = 0;
            }
        } else if (delta < 0.0F) {
            ++downPending;
            if (prevDelta < 0.0F) {
                ++streak;
            } else {
                streak = 0;
            }
        }
    }

    private void trackSlow(float delta) {
        // A move of at least 0.015 between evaluated samples is fast and joins floorPressure;
        // smaller moves join envelope and lengthen the quiet run in slowCount. Positive deltas
        // raise fastDownCount and negative ones fastUpCount.
        if (Math.abs(delta) >= 0.015F) {
            // A fast move after at least two quiet samples marks the start of a new method-2
            // episode.
            if (slowCount >= 2) {
                downStartTime = sampleTime;
                methodTwoTime = prevSampleTime;
            }
            floorPressure += delta;
            slowCount = 0;
            if (delta > 0.0F) {
                ++fastDownCount;
            } else {
                ++fastUpCount;
            }
        } else {
            envelope += delta;
            ++slowCount;
        }

        if (LocationLog.isEnabled()) {
            String message = String.format(
                    Locale.ENGLISH,
                    "Alog02,1,deltaP=%.2f,CntSlow=%d,preEnv=%.2f,preFloor=%.2f,fastConUpCnt=%d,fastConDnCnt=%d",
                    delta,
                    slowCount,
                    envelope,
                    floorPressure,
                    fastUpCount,
                    fastDownCount);
            LocationLog.debug("#FLOOR#FloorAlgoHYFI", message);
        }

        // Method 2 is judged only after two quiet samples in a row, on floorPressure alone so slow
        // drift is left out, and fires on 2.0 of height or a fast-count imbalance of 5.
        if (slowCount >= 2) {
            float heightDiff = this.pressureDiff(floorPressure, referenceFloor);
            int diff = Math.abs(fastDownCount - fastUpCount);
            if (LocationLog.isEnabled()) {
                String message = String.format(Locale.ENGLISH, "Alog02,2,deltaH=%.2f,deltaCnt=%d", heightDiff, diff);
                LocationLog.debug("#FLOOR#FloorAlgoHYFI", message);
            }

            if (Math.abs(heightDiff) >= 2.0F || diff >= 5) {
                emitChange(2, heightDiff);
                fastUpCount = 0;
                fastDownCount = 0;
            }

            if (slowCount == 10) {
                resetFloorPressure();
            }

            // Fast moves seen both ways cancel, so only a one-directional run builds toward the
            // imbalance of 5.
            int common = Math.min(fastDownCount, fastUpCount);
            fastDownCount -= common;
            fastUpCount -= common;
        }
    }

    private void emitChange(int method, float heightDiff) {
        int floors = judgeFloorNum(heightDiff);
        if (floors == 0) {
            return;
        }

        currentTime = sampleTime;
        changeTime = prevSampleTime;
        FloorChange change = null;

        // A change is built only when its method's episode started at most 600000 sampleTime units
        // ago, but the baseline and method-1 state are reset either way.
        if (method == 1 && currentTime - upStartTime <= 600000L) {
            change = new FloorChange(floors, heightDiff, upStartTime, currentTime, methodOneTime, changeTime);
        } else if (method == 2 && currentTime - downStartTime <= 600000L) {
            change = new FloorChange(floors, heightDiff, downStartTime, currentTime, methodTwoTime, changeTime);
        }

        resetFloorPressure();
        this.initMethod12();

        if (change != null) {
            if (LocationLog.isEnabled()) {
                String message = "floorChangeDetected:method=" + method + "," + change.toString();
                LocationLog.debug("#FLOOR#FloorAlgoHYFI", message);
            }
            this.notifyFloorChange(change);
        }
    }

    private void initMethod12() {
        LocationLog.debug("#FLOOR#FloorAlgoHYFI", "initMethod1()");
        streak = 0;
        downPending = 0;
        upPending = 0;
        methodOneTime = prevSampleTime;
        upStartTime = sampleTime;
    }

    private void resetFloorPressure() {
        // Baseline and reference both become the average of the last five buffered values, and the
        // method-2 episode restarts here.
        referenceFloor = floorPressure = this.average(pressureWindow);
        envelope = 0.0F;
        slowCount = 0;
        fastUpCount = 0;
        fastDownCount = 0;
        methodTwoTime = prevSampleTime;
        downStartTime = sampleTime;
        if (LocationLog.isEnabled()) {
            String message = String.format(Locale.ENGLISH, "resetFloorPressure,%.2f", floorPressure);
            LocationLog.debug("#FLOOR#FloorAlgoHYFI", message);
        }
    }

    // converts a height difference into a signed floor count and adapts the per-floor height
    private int judgeFloorNum(float heightDiff) {
        // The learned step falls back to 3.2 after a gap of 600000000000 in prevSampleTime units,
        // 600 seconds on the scale the base class divides by 1000000000. Every call refreshes
        // lastStepTime.
        long timeSinceLastAction = prevSampleTime - lastStepTime;
        if (timeSinceLastAction >= 600000000000L) {
            floorStep = 3.2F;
            lastStepTime = prevSampleTime;
        }

        float previousStep = floorStep;
        int direction = heightDiff > 0.0F ? 1 : -1;
        float absHeight = Math.abs(heightDiff);
        float floorsExact = absHeight / floorStep;
        // The count rounds down unless the remainder is at least 0.8. With a step of 3.2, 6.0
        // gives 1.875 and so 2, while 2.5 gives 0.78 and so 0, with no change reported.
        int floorCount = (int) Math.floor(floorsExact);
        if (floorsExact - floorCount >= 0.8F && absHeight >= 2.0F) {
            floorCount += 1;
        }

        // The learned step stays within 3.2 to 4.0; for example, 7.0 over two floors sets 3.5. A
        // count of 0 divides to infinity, or NaN for a height of 0, and leaves the step unchanged.
        float candidateStep = absHeight / floorCount;
        if (candidateStep < 3.2F) {
            floorStep = 3.2F;
        } else if (candidateStep > 3.2F && candidateStep <= 4.0F) {
            floorStep = candidateStep;
        } else if (floorCount > 0) {
            floorStep = 4.0F;
        }

        lastStepTime = prevSampleTime;
        int result = direction * floorCount;
        if (LocationLog.isEnabled()) {
            String message = String.format(
                    Locale.ENGLISH,
                    "judgeFloorNum,%.2f,%.2f,%.2f,%d",
                    absHeight,
                    previousStep,
                    floorStep,
                    result);
            LocationLog.debug("#FLOOR#FloorAlgoHYFI", message);
        }
        return result;
    }
}
