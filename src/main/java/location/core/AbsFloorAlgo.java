/*
 * Runs the shared front end of a pressure-based floor detector. onPressureEvent ignores events
 * until start2, restarts all state through initState when the gap between previous timestamps
 * exceeds 20 whole seconds, and filters each reading. It hands filtered values to the subclass's
 * onSample once 25 events have been counted since the last restart. Subclasses keep their own
 * state, cleared by initAlgorithm2, read sampleTime and prevSampleTime as event times, and report
 * through notifyFloorChange to the one registered listener. Any failure in this path is logged and
 * reported, not thrown.
 */
package location.core;

import java.util.Locale;

public abstract class AbsFloorAlgo {
    private FloorListener listener = null;

    protected long sampleTime;
    protected long prevSampleTime;
    private int sampleCount = 0;
    private PressureFilter filter = new MovingAverageFilter(5);
    private boolean started = false;

    protected abstract void initAlgorithm2();

    public void onPressureEvent(long timestamp, long prevTimestamp, float pressure) {
        try {
            if (!started) {
                return;
            }
            // Seeding from the event makes the gap check below see 0 on the first event after a
            // restart.
            if (prevSampleTime == 0L || sampleTime == 0L) {
                prevSampleTime = prevTimestamp;
                sampleTime = timestamp;
            }

            // restart when more than 20 seconds passed since the previous sample
            long deltaSeconds = (prevTimestamp - prevSampleTime) / 1000000000L;
            // Integer division truncates, so a gap of 20.9 seconds gives 20 and keeps running,
            // while 21 restarts; the triggering event then counts as sample 1.
            if (deltaSeconds > 20L) {
                initState();
            }

            prevSampleTime = prevTimestamp;
            sampleTime = timestamp;
            ++sampleCount;
            filter.add(pressure);
            double value = filter.getValue();
            float filtered = (float) value;

            if (LocationLog.isEnabled()) {
                String message = String.format(
                        Locale.ENGLISH,
                        "RAW_PRESSURE,%d,%d,%d,%.5f,%.5f",
                        sampleCount,
                        timestamp,
                        prevTimestamp,
                        pressure,
                        filtered);
                LocationLog.debug("#FLOOR#AbsFloorAlgo", message);
            }

            // The count is raised first, so events 1 to 24 only warm the filter and event 25 is
            // the first passed on.
            if (sampleCount < 25) {
                return;
            }

            // Folding back to 25 keeps the count past the warm-up instead of letting it overflow.
            if (sampleCount == Integer.MAX_VALUE) {
                sampleCount = 25;
            }

            this.onSample(timestamp, prevTimestamp, filtered);
        } catch (Throwable throwable) {
            LocationLog.error("#FLOOR#AbsFloorAlgo", "onPressureEvent error.", throwable);
            LocationLog.report("FLG", "pressure," + ErrorLogger.describe(throwable));
        }
    }

    protected abstract void onSample(long timestamp, long prevTimestamp, float filteredPressure);

    private void initState() {
        LocationLog.debug("#FLOOR#AbsFloorAlgo", "init()");
        prevSampleTime = 0L;
        sampleTime = 0L;
        sampleCount = 0;
        filter.reset();
        initAlgorithm2();
    }

    /**
     * Calling again while running keeps the current state; a fresh start clears the filter and the
     * subclass state.
     */
    public void start2() {
        if (started) {
            return;
        }
        started = true;
        LocationLog.debug("#FLOOR#AbsFloorAlgo", "start()");
        initState();
    }

    public void stop2() {
        LocationLog.debug("#FLOOR#AbsFloorAlgo", "stop()");
        started = false;
        sampleCount = 0;
    }

    public void setListener(FloorListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    protected void notifyFloorChange(FloorChange floorChange) {
        if (listener != null) {
            listener.onFloorChange(floorChange);
        }
    }

    /**
     * An empty array gives 0/0, which is NaN in float arithmetic.
     */
    protected float average(float[] values) {
        float sum = 0.0F;
        for (int i = 0; i < values.length; ++i) {
            sum += values[i];
        }
        return sum / values.length;
    }

    protected float pressureDiff(float pressure1, float pressure2) {
        return PressureConverter.toHeight(pressure1) - PressureConverter.toHeight(pressure2);
    }
}
