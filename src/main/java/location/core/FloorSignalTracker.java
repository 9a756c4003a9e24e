/*
 * Turns a stream of eight-value samples into counted segments. Channels 0 to 4 go into ring
 * windows, each smoothed by exponentially decaying weights, and the smoothed channel 2 is compared
 * with the mean and standard deviation of its own recent history. Samples beyond threshold times
 * that spread, above or below the mean, are gathered into alternating runs, and the peak of an
 * above-mean run and the trough of a below-mean run are checked against fixed gates. Swings
 * accepted in processSegment advance segmentCount and phaseSum, update the angle in angleTracker
 * from correlations of channel 2 with channels 0 and 1, and send a nine-value FloorResult to a
 * weakly held listener.
 */
package location.core;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class FloorSignalTracker {
    /**
     * Ring of smoothed channel-2 values; level and spread are its mean and standard deviation,
     * recomputed on every sample.
     */
    private double[] levelHistory;
    private double[] weights;

    private double spread;
    private double level;

    private double meanA2;
    private double slope2;

    private double meanA3;
    private double slope3;

    private double angleSumD;
    private double angleSumE;
    private double angleSumF;
    private double angleSumG;

    private boolean initialized = false;
    private int writeIndex = 0;
    /**
     * Rings of smoothed values written at writeIndex: slot 0 repeats channel 2, and slots 1 to 4
     * hold channels 0, 1, 3 and 4.
     */
    private double[][] dataWindows;

    /**
     * Runs of above-mean (up) and below-mean (down) samples. The pending list of a side fills
     * while its run lasts and is swapped into the completed list when the opposite edge arrives.
     */
    private ArrayList<Sample> upSamples;
    private ArrayList<Sample> downSamples;
    private ArrayList<Sample> upSamplesPending;
    private ArrayList<Sample> downSamplesPending;

    private int lastSampleTime;
    /**
     * Lag, in slots, between levelHistory and the data windows in the two correlations.
     */
    private int offsetStep = 0;
    private int windowSize;
    private double slopeM;
    private double slopeP;

    private int segmentCount;
    private double phaseSum;
    private double accumulatedAngle;
    private double lastSpread;
    private double lastMagnitude;

    private AngleTracker angleTracker;
    /**
     * Smallest samples[7] since the last result, capped at 1.0 by its starting value.
     */
    private double scaleFactor;
    private double[] resultBuffer = new double[9];
    private double[][] rawWindows;
    private double threshold;

    /**
     * Held weakly, so results stop once the caller drops its own reference to the listener.
     */
    private WeakReference<ResultListener> listenerRef;

    public FloorSignalTracker(int windowSize, double threshold) {
        this.windowSize = windowSize;
        this.threshold = threshold;
        this.rawWindows = new double[5][this.windowSize];
        this.dataWindows = new double[5][this.windowSize];
        this.levelHistory = new double[this.windowSize];
        this.weights = new double[this.windowSize];
        this.upSamples = new ArrayList<>();
        this.downSamples = new ArrayList<>();
        this.upSamplesPending = new ArrayList<>();
        this.downSamplesPending = new ArrayList<>();
        this.lastSampleTime = 0;
        this.segmentCount = 0;
        this.accumulatedAngle = 0.0;
        this.phaseSum = 0.0;
        this.lastMagnitude = 0.0;
        this.lastSpread = 0.0;
        this.angleSumD = 0.0;
        this.angleSumG = 0.0;
        this.angleSumF = 0.0;
        this.angleSumE = 0.0;
        this.scaleFactor = 1.0;
        this.angleTracker = new AngleTracker(0.0);
    }

    /**
     * samples needs at least eight entries: 0 to 4 are the windowed channels, and 5 to 7 ride
     * along in Sample records, with 7 also feeding scaleFactor.
     */
    public void pushSample(double[] samples, long time) {
        for (int i = 0; i < 5; ++i) {
            // The first sample fills its whole window so the weighted sums do not start from
            // zeros.
            if (!this.initialized) {
                Arrays.fill(this.rawWindows[i], samples[i]);
            } else {
                this.rawWindows[i][this.writeIndex] = samples[i];
            }
        }

        double[] window0 = this.rawWindows[0];
        double[] window1 = this.rawWindows[1];
        double[] window2 = this.rawWindows[2];
        double[] window3 = this.rawWindows[3];
        double[] window4 = this.rawWindows[4];

        double sumDeriv2 = AngleUtil.variation(window2);
        AngleUtil.variation(window0);
        AngleUtil.variation(window1);
        double sumDeriv3 = AngleUtil.variation(window3);
        double sumDeriv4 = AngleUtil.variation(window4);

        // defaultWeight returns 0.5 for any input, so the weights differ between calls only by
        // their rotation to writeIndex.
        double weight = this.defaultWeight(sumDeriv2);
        this.computeWeights(weight, this.weights, this.writeIndex);

        double value2 = AngleUtil.weightedSum(window2, this.weights);
        double value0 = AngleUtil.weightedSum(window0, this.weights);
        double value1 = AngleUtil.weightedSum(window1, this.weights);
        double value3 = AngleUtil.weightedSum(window3, this.weights);
        double value4 = AngleUtil.weightedSum(window4, this.weights);

        if (!this.initialized) {
            Arrays.fill(this.levelHistory, value2);
            this.level = value2;
            this.spread = 0.0;

            Arrays.fill(this.dataWindows[0], value2);
            Arrays.fill(this.dataWindows[1], value0);
            Arrays.fill(this.dataWindows[2], value1);
            Arrays.fill(this.dataWindows[3], value3);
            Arrays.fill(this.dataWindows[4], value4);

            this.meanA2 = value0;
            this.slope2 = 0.0;
            this.slopeM = 0.0;

            this.meanA3 = value1;
            this.slope3 = 0.0;
            this.slopeP = 0.0;

            int index = this.writeIndex;
            double extra5 = samples[5];
            double extra6 = samples[6];
            double extra7 = samples[7];
            // The seed goes into both completed lists so the first promotion on either side finds
            // a partner run.
            Sample initSample = new Sample(time, index, value0, value1, value2, extra5, extra6, extra7, value3, value4);
            this.upSamples.add(initSample);
            this.downSamples.add(initSample);
        } else {
            this.levelHistory[this.writeIndex] = value2;
            this.dataWindows[0][this.writeIndex] = value2;
            this.dataWindows[1][this.writeIndex] = value0;
            this.dataWindows[2][this.writeIndex] = value1;
            this.dataWindows[3][this.writeIndex] = value3;
            this.dataWindows[4][this.writeIndex] = value4;
        }

        double incomingScale = samples[7];
        this.scaleFactor = incomingScale < this.scaleFactor ? incomingScale : this.scaleFactor;

        // Tested against level and spread from the previous call. On the first call value2 equals
        // level and spread is 0, so no edge is found.
        boolean risingEdge = Math.abs(value2 - this.level) > this.threshold * this.spread;
        boolean fallingEdge = false;

        if (risingEdge) {
            // After this, fallingEdge marks a value above the mean and risingEdge one below it.
            fallingEdge = value2 > this.level;
            risingEdge = value2 <= this.level;
        }

        // 1: level jumped above the mean, -1: below it, 0: within threshold
        int edgeState = 0;
        if (fallingEdge) {
            edgeState = 1;
        } else if (risingEdge) {
            edgeState = -1;
        }

        this.level = AngleUtil.mean(this.levelHistory);
        this.spread = AngleUtil.standardDeviation(this.levelHistory, this.level);

        this.meanA2 = AngleUtil.mean(this.dataWindows[1]);
        this.slope2 = AngleUtil.dispersion(this.dataWindows[1], this.meanA2);

        this.meanA3 = AngleUtil.mean(this.dataWindows[2]);
        this.slope3 = AngleUtil.dispersion(this.dataWindows[2], this.meanA3);

        // nextWrite is the oldest slot, so the correlations start each ring at its oldest entry.
        int nextWrite = (this.writeIndex + 1) % this.windowSize;
        int nextOffset = (this.writeIndex + 1 + this.offsetStep) % this.windowSize;

        this.slopeM = AngleUtil.correlation(this.levelHistory, nextWrite, this.dataWindows[1], nextOffset, this.windowSize);
        this.slopeP = AngleUtil.correlation(this.levelHistory, nextWrite, this.dataWindows[2], nextOffset, this.windowSize);

        // Reaching above the mean closes the below-mean run, which processSegment scores; this
        // sample then joins the pending above-mean run.
        if (edgeState == 1) {
            this.processSegment(sumDeriv2, sumDeriv3 + sumDeriv4);

            int index = this.writeIndex;
            double extra5 = samples[5];
            double extra6 = samples[6];
            double extra7 = samples[7];
            Sample upSample = new Sample(time, index, value0, value1, value2, extra5, extra6, extra7, value3, value4);
            this.upSamplesPending.add(upSample);
        } else if (edgeState == -1) {
            // Reaching below the mean closes the above-mean run. Its swing against the completed
            // trough run is gated as in processSegment, but it only updates the angle and
            // lastMagnitude and sends no result.
            if (!this.downSamples.isEmpty() && !this.upSamplesPending.isEmpty()) {
                ArrayList<Sample> temp = this.upSamples;
                this.upSamples = this.upSamplesPending;
                this.upSamplesPending = temp;
                this.upSamplesPending.clear();

                int maxIndex = this.findExtremum(this.upSamples, 1);
                int minIndex = this.findExtremum(this.downSamples, -1);

                double maxVal = this.upSamples.get(maxIndex).value3;
                double minVal = this.downSamples.get(minIndex).value3;
                long timeSpan = Math.abs(this.upSamples.get(maxIndex).time - this.downSamples.get(minIndex).time);
                double spreadVal = Math.abs(maxVal - minVal);

                // Gate: spread over 0.5, level within 50 of 10, a peak-to-trough time strictly
                // between 50 and 1000, and a swing over 1.5. For example, peak 12.0 against trough
                // 10.0 passes with 2.0.
                if (this.spread > 0.5 && Math.abs(this.level - 10.0) < 50.0 && timeSpan > 50L && timeSpan < 1000L && spreadVal > 1.5) {
                    // Cubing keeps each dispersion's sign while the correlation's signum sets
                    // direction; if either product is 0, atan2 is skipped and the angle stays.
                    double signMSlope2 = Math.signum(this.slopeM) * this.slope2 * this.slope2 * this.slope2;
                    double signPSlope3 = Math.signum(this.slopeP) * this.slope3 * this.slope3 * this.slope3;
                    if (signMSlope2 != 0.0 && signPSlope3 != 0.0) {
                        double angle = Math.atan2(signMSlope2, signPSlope3);
                        this.angleTracker.update(angle, 0.0);
                    }
                    this.lastMagnitude = spreadVal;
                }

                this.downSamples.clear();
            }

            int index = this.writeIndex;
            double extra5 = samples[5];
            double extra6 = samples[6];
            double extra7 = samples[7];
            Sample downSample = new Sample(time, index, value0, value1, value2, extra5, extra6, extra7, value3, value4);
            this.downSamplesPending.add(downSample);
        }

        this.initialized = true;
        this.writeIndex = (this.writeIndex + 1) % this.windowSize;
    }

    private void processSegment(double currentSignalStrength, double integratedSignal) {
        // Needs a completed above-mean run and a below-mean run that just ended; otherwise the up
        // run is kept for a later call.
        if (!this.upSamples.isEmpty() && !this.downSamplesPending.isEmpty()) {
            ArrayList<Sample> temp = this.downSamples;
            this.downSamples = this.downSamplesPending;
            this.downSamplesPending = temp;
            this.downSamplesPending.clear();

            int maxIndex = this.findExtremum(this.upSamples, 1);
            double maxVal = this.upSamples.get(maxIndex).value3;
            int maxTime = this.upSamples.get(maxIndex).index;
            long upTime = this.upSamples.get(maxIndex).time;

            int minIndex = this.findExtremum(this.downSamples, -1);
            double minVal = this.downSamples.get(minIndex).value3;
            int minTime = this.downSamples.get(minIndex).index;
            long downTime = this.downSamples.get(minIndex).time;

            long timeSpan = Math.abs(upTime - downTime);
            this.lastSpread = Math.abs(maxVal - minVal);

            if (this.spread > 0.5 && Math.abs(this.level - 10.0) < 50.0 && timeSpan > 50L && timeSpan < 1000L && this.lastSpread > 1.5) {
                int runLength = this.segmentCount;
                double computedSpread = 0.0;
                boolean advanced = false;

                // The first accepted segment counts as one and adds 0.65 times the fourth root of
                // spread; spread 16 adds 1.3 to accumulatedAngle.
                if (runLength == 0) {
                    ++this.segmentCount;
                    this.phaseSum += ThresholdConfig.getRatio();
                    this.accumulatedAngle += Math.sqrt(Math.sqrt(this.spread)) * 0.65;
                    this.lastSampleTime = maxTime;
                    advanced = true;
                } else {
                    // index distance since the previous peak, wrapped around the ring buffer
                    int timeDelta = (maxTime - this.lastSampleTime + this.windowSize) % this.windowSize;
                    this.lastSampleTime = maxTime;

                    double[] statResult = AngleUtil.estimatePeriod(this.levelHistory, this.writeIndex);
                    double sampleCount = statResult[0];
                    double statVal = statResult[1];

                    // With small dispersions, windowSize 50 and an estimatePeriod count of 20 give
                    // 50 - 5 = 45, so the data-window read starts 5 slots before nextWrite.
                    if (this.slope2 + this.slope3 < 3.0) {
                        this.offsetStep = this.windowSize - (int) Math.ceil(sampleCount / 4.0);
                    } else {
                        this.offsetStep = 0;
                    }

                    // Compares the estimatePeriod count with the slot distance between peaks. A
                    // count of 20 over 20 slots gives 1 segment, over 40 gives 0.5 and 2 segments,
                    // and over 10 gives 2.0 and none. A distance of 0 gives infinity or NaN, which
                    // also count none.
                    double ratio = sampleCount / timeDelta;
                    int segmentsCrossed;
                    if (ratio >= 0.625 && ratio <= 1.6) {
                        segmentsCrossed = 1;
                    } else {
                        segmentsCrossed = 0;
                        if (ratio < 0.625) {
                            segmentsCrossed = 2;
                        }
                    }

                    if (segmentsCrossed > 0) {
                        this.segmentCount += segmentsCrossed;
                        this.phaseSum += ThresholdConfig.getRatio() * segmentsCrossed;
                        this.accumulatedAngle += segmentsCrossed * 0.65 * Math.sqrt(Math.sqrt(this.spread));
                        advanced = true;
                    }

                    // computedSpread stays 0 for the first segment and otherwise carries the
                    // second estimatePeriod value.
                    computedSpread = statVal;
                }

                if (advanced) {
                    double signMSlope2 = Math.signum(this.slopeM) * this.slope2 * this.slope2 * this.slope2;
                    double signPSlope3 = Math.signum(this.slopeP) * this.slope3 * this.slope3 * this.slope3;

                    if (signMSlope2 != 0.0 && signPSlope3 != 0.0) {
                        double angle = Math.atan2(signMSlope2, signPSlope3);
                        this.angleTracker.update(angle, 0.0);
                    }

                    // Result layout: segment count, the peak's aux6, phaseSum, scaleFactor, the
                    // peak's aux5, the angle, the channel-2 variation, the summed channel-3 and
                    // channel-4 variation, and computedSpread.
                    this.resultBuffer[0] = this.segmentCount;
                    this.resultBuffer[1] = this.upSamples.get(maxIndex).aux6;
                    this.resultBuffer[2] = this.phaseSum;
                    this.resultBuffer[3] = this.scaleFactor;
                    this.resultBuffer[4] = this.upSamples.get(maxIndex).aux5;
                    this.resultBuffer[5] = this.angleTracker.getValue();
                    this.resultBuffer[6] = currentSignalStrength;
                    this.resultBuffer[7] = integratedSignal;
                    this.resultBuffer[8] = computedSpread;
                    this.notifyResult(this.resultBuffer);
                    // scaleFactor restarts at 1.0 so the next result reports the minimum since
                    // this one.
                    this.scaleFactor = 1.0;
                }
            }

            // The up run is consumed whether or not the gate passed.
            this.upSamples.clear();
        }
    }

    // direction 1 finds the largest value, -1 the smallest; -1 is returned for invalid input
    private int findExtremum(ArrayList<Sample> samples, int direction) {
        if ((direction != 1 && direction != -1) || samples == null) {
            return -1;
        }

        // Compares Sample.value3, the smoothed channel-2 value, and ties keep the earliest sample.
        // Callers pass only non-empty lists; an empty list would yield 0.
        int size = samples.size();
        if (size == 1) {
            return 0;
        }

        int bestIndex = 0;
        for (int i = 1; i < samples.size(); ++i) {
            boolean update = false;

            if (direction == 1) {
                update = samples.get(i).value3 > samples.get(bestIndex).value3;
            } else if (direction == -1) {
                update = samples.get(i).value3 < samples.get(bestIndex).value3;
            }

            if (update) {
                bestIndex = i;
            }
        }

        return bestIndex;
    }

    public void setListener(ResultListener listener) {
        if (listener == null) {
            if (this.listenerRef != null) {
                this.listenerRef.clear();
            }
            this.listenerRef = null;
        } else {
            this.listenerRef = new WeakReference<>(listener);
        }
    }

    public void notifyResult(double[] resultData) {
        if (resultData == null || resultData.length == 0) {
            return;
        }

        ResultListener listener = null;
        if (this.listenerRef != null) {
            listener = this.listenerRef.get();
        }

        // Nothing is built when no listener is set or it has been collected.
        if (listener == null) {
            return;
        }

        FloorResult result = new FloorResult(
                resultData[0], resultData[1], resultData[2],
                resultData[3], resultData[4], resultData[5],
                resultData[6], resultData[7], resultData[8]);
        listener.onResult(result);
    }

    // exponentially decaying weights, the newest sample weighted most, normalized to sum to 1
    private void computeWeights(double baseWeight, double[] weights, int offset) {
        int length = weights.length;
        double weightSum = 0.0;

        // With baseWeight 0.5, each older slot gets 1/e^0.5, about 0.61, of the next newer one,
        // and i = length-1 lands on offset, the newest sample.
        for (int i = 0; i < length; ++i) {
            double decay = Math.exp(-baseWeight * (length - i));
            double value = baseWeight * decay;
            weights[(i + offset + 1) % length] = value;
            weightSum += value;
        }

        for (int i = 0; i < length; ++i) {
            weights[i] /= weightSum;
        }
    }

    private double defaultWeight(double value) {
        return 0.5;
    }

    /**
     * Snapshot of one edge sample. The constructor maps value to channel 0, value2 to channel 1,
     * value3 to channel 2, value4 and value5 to channels 3 and 4, and aux5 to aux7 to samples[5]
     * to [7]; index is the ring slot.
     */
    class Sample {
        long time;
        int index;
        double value;
        double value2;
        double value3;
        double aux5;
        double aux6;
        double aux7;
        double value4;
        double value5;

        public Sample(long time, int index, double value, double value2, double value3, double aux5, double aux6, double aux7, double value4, double value5) {
            this.time = time;
            this.index = index;
            this.value = value;
            this.value2 = value2;
            this.value3 = value3;
            this.aux5 = aux5;
            this.aux6 = aux6;
            this.aux7 = aux7;
            this.value4 = value4;
            this.value5 = value5;
        }
    }
}
