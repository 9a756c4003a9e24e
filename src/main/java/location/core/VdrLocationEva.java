/*
 * Watches location fixes and status codes to decide when to run an evaluation, and during one
 * records each accepted fix into a '$'-separated text log that is uploaded when evaluation ends.
 * Both callbacks hold the shared lock. onLocation throttles fixes per source, logs them, updates
 * the state object and then calls onStatus, which starts evaluation through shouldEvaluate or ends
 * it through logEvent. Outside evaluation, status-2 fixes within two minutes of a 1-to-2 status
 * change are also logged, then flushed once five seconds pass after the last one. start must run
 * first, because reset sets baseTime, which logged times are offset from.
 */
package location.core;

import java.util.Locale;

class VdrLocationEva extends EvaBaseProvider {
    /**
     * Wall-clock time set by reset. Each logged fix carries timestamp minus this value.
     */
    private volatile long baseTime = 0;

    private VdrEvaState vdrState = new VdrEvaState();
    /**
     * Timestamp of the last accepted type-0 fix, used for the one-per-second throttle.
     */
    private long lastLoc0Time;
    /**
     * Timestamp of the last accepted fix of any type other than 0.
     */
    private long lastLoc1Time;
    /**
     * Time of the most recent status change from 1 to 2; 0 until one is seen.
     */
    private long lastGpsStatusTime;
    /**
     * Time of the last shouldEvaluate pass that got past its 20 s throttle.
     */
    private long lastStartCheckTime;
    /**
     * Time of the last fix logged outside evaluation; 0 means no flush is pending.
     */
    private long lastTimeoutCheck;

    /**
     * An empty buffer means the next appendLog writes the header first.
     */
    private StringBuffer logBuffer = new StringBuffer();
    /**
     * This is set to -1 by reset, so the first status after a start can never count as a 1-to-2
     * change.
     */
    private int lastStatus;
    /**
     * shouldEvaluate compares this point with the state's last point; a zero latitude counts as
     * unknown.
     */
    private GeoPoint2 lastPoint = new GeoPoint2();

    public VdrLocationEva() {
    }


    public VdrEvaState getState() {
        return this.vdrState;
    }

    public void onLocation(int type, long timestamp, double lat, double lng, double alt, double acc
            , double bear, double speed, int status) {
        synchronized (lock){
            if (!isStarted()) {
                return;
            }
            // Fixes of the same source closer than 1000 ms are dropped. For example, a type-0 fix
            // at 5000 after one at 4200 gives dt0 = 800 and is ignored. Types other than 0 and 1
            // skip this check.
            if (type == 0) {
                long dt0 = timestamp - lastLoc0Time;
                if (dt0 < 1000) {
                    return;
                }
            } else if (type == 1) {
                long dt1 = timestamp - lastLoc1Time;
                if (dt1 < 1000) {
                    return;
                }
            }

            // Type 0 becomes 'G' and every other type becomes 'V'. The int holds the character
            // code so that %c prints the letter.
            int locType = type;
            if (locType == 0) {
                this.lastLoc0Time = timestamp;
                locType = 'G';
            } else {
                this.lastLoc1Time = timestamp;
                locType = 'V';
            }


            if (vdrState.isEvaluating()) {
                // A leading "1" marks a fix recorded during evaluation.
                appendLog("LOC", String.format(Locale.ENGLISH,"1,%c,%.8f,%.8f,%.2f,%.2f,%.2f,%.2f,%d,%d"
                        , locType
                        , lat
                        , lng
                        , alt
                        , acc
                        , bear
                        , speed
                        , status, timestamp - baseTime));
            } else {
                // A leading "2" marks a fix recorded outside evaluation: the status is 2 and a
                // 1-to-2 change happened less than 120 s earlier.
                if (lastGpsStatusTime != 0 && (timestamp - lastGpsStatusTime) < 120000L && status == 2) {
                    appendLog("LOC", String.format(Locale.ENGLISH,"2,%c,%.8f,%.8f,%.2f,%.2f,%.2f,%.2f,%d,%d"
                            , locType
                            , lat
                            , lng
                            , alt
                            , acc
                            , bear
                            , speed
                            , status, timestamp - baseTime));
                    lastTimeoutCheck = timestamp;
                }

                // The timeout is only checked when a fix arrives. For example, a fix logged at
                // 10000 followed by one at 15500 gives 5500 > 5000 and flushes the buffer.
                if (lastTimeoutCheck != 0 && (timestamp - lastTimeoutCheck) > 5000L) {
                    flushLog();
                    lastTimeoutCheck = 0;
                }
            }

            // The state is updated after the logging above, so the isEvaluating test there
            // reflects the state before this fix.
            vdrState.onLocation(type, timestamp, lat, lng, alt, acc, bear, speed);

            // Each accepted fix's status also runs through the start and stop logic; re-entering
            // synchronized on the same lock is allowed.
            this.onStatus(timestamp, status);
        }
    }

    public void onStatus(long timestamp, int status) {
        synchronized (lock){
            if (!isStarted()) {
                return;
            }
            vdrState.onStatus(timestamp, status);

            // Statuses 1 and 2 keep an evaluation running or may start one. Any other status ends
            // a running evaluation through logEvent.
            if (status == 1 || status == 2) {
                if (vdrState.isEvaluating()) {
                    // A gap of 120 s or more since the state's last update ends evaluation. For
                    // example, 1,000,000 then 1,130,000 gives dt 130,000.
                    long dt = timestamp - vdrState.getLastUpdateTime();
                    if (vdrState.getLastUpdateTime() != 0 && dt >= 120000L) {
                        logEvent("timeout : " + DateUtil.format("HH:mm:ss", vdrState.getLastUpdateTime())
                                + "-" + DateUtil.format("HH:mm:ss", timestamp)
                                + ",dt=" + dt);
                    }
                } else {
                    if (shouldEvaluate(timestamp)) {
                        // The diagnostic flag is cleared when evaluation starts; logEvent sets it
                        // again when evaluation ends.
                        Diagnostics.set("set_is_vdr_use_gps", false);
                        vdrState.startEvaluation();
                    }
                }
            } else {
                logEvent("status : " + status + "," + timestamp);
            }


            // Records only a 1-to-2 change; this time gates the status-2 logging in onLocation.
            if (status == 2 && lastStatus == 1) {
                lastGpsStatusTime = timestamp;
            }
            lastStatus = status;
        }
    }

    /**
     * Clears all timers and drops the log without uploading it. baseTime moves to now.
     */
    public void reset() {
        synchronized (lock){
            this.lastStartCheckTime = 0;
            this.lastLoc0Time = 0;
            this.lastLoc1Time = 0;
            this.lastGpsStatusTime = 0;
            this.lastTimeoutCheck = 0;
            this.logBuffer.setLength(0);

            lastPoint.set(0, 0);
            baseTime = System.currentTimeMillis();

            lastStatus = -1;
        }
    }

    @Override
    public int start() {
        reset();
        return 0;
    }

    /**
     * The pending log is flushed before logEvent and reset. Otherwise reset would clear it without
     * uploading. logEvent's own flush then finds an empty buffer and uploads nothing.
     */
    @Override
    public void stop() {
        flushLog();

        logEvent("provider shutdown.");

        vdrState.reset();
        reset();
    }

    /**
     * Acts only during evaluation. The event text goes to the event log, and today's date is saved
     * as the end day, so shouldEvaluate will not start again on that calendar day.
     */
    private void logEvent(String event) {
        if (vdrState.isEvaluating()) {
            LocationLog.event("VDR", "auto eva shutdown:" + event);
            PrefsReader.put("LocationSDK", "LAST_TIME_VDR_EVA_END", DateUtil.formatNow("yyyyMMdd"));
            Diagnostics.set("set_is_vdr_use_gps", true);
            vdrState.stopEvaluation();

            flushLog();
        }
    }

    /**
     * The gates are checked in order. lastStartCheckTime is updated before the later gates, so a
     * rejection still uses up the 20 s window. The state needs a nonzero start time, a day
     * different from the saved end day, at least 300 s since its end time (or its start time if no
     * end time is set), and a distance of at least 1000 m. For example, vdrTime 1,000,000 and
     * timestamp 1,200,000 give dt1 = 200,000 < 300,000, so it returns false.
     */
    private boolean shouldEvaluate(long timestamp) {
        long dt = timestamp - lastStartCheckTime;
        if (dt < 20000) {
            return false;
        }
        lastStartCheckTime = timestamp;

        if (vdrState.getVdrStartTime() == 0) {
            return false;
        }
        String prevStart = (String) PrefsReader.get("LocationSDK", "LAST_TIME_VDR_EVA_END", "");
        String currentDay = DateUtil.format("yyyyMMdd", timestamp);
        if (currentDay.equals(prevStart)) {
            return false;
        }

        long vdrTime = vdrState.getVdrEndTime() != 0 ? vdrState.getVdrEndTime() : vdrState.getVdrStartTime();
        long dt1 = timestamp - vdrTime;
        if (dt1 < 300000L) {
            return false;
        }

        // When either latitude is zero, this default of 100000 m applies and the distance gate
        // passes.
        double dis = 100000;
        if (!DoubleUtil.isEqual(lastPoint.getLat(), (double) 0)) {
            GeoPoint2 point = vdrState.getLastPoint();
            if (!DoubleUtil.isEqual(point.getLat(), (double) 0)) {
                dis = GeoDistance.distance(point.getLat(), point.getLng()
                        , lastPoint.getLat(), lastPoint.getLng());
            }
        }
        if (dis < 1000) {
            return false;
        }

        LocationLog.event("VDR", "auto eva startup:" + timestamp + "," + vdrTime + ",dis=" + DoubleUtil.round(dis, 2));

        return true;
    }

    /**
     * The first append writes a header: the tag, the current time, device info and a basetime
     * record. Every record after that is prefixed with '$'.
     */
    private synchronized void appendLog(String type, String data){
        synchronized (lock){
            if (logBuffer.length() == 0) {
                logBuffer.append("VDR_AUTO_EVA")
                        .append(',').append(DateUtil.formatNow("yyyyMMdd-HHmmss"))
                        .append(',').append(VdrEvaManager.getDeviceInfoString())
                        .append('$');
                logBuffer.append("LOG,basetime=").append(baseTime);
            }

            logBuffer.append('$').append(type).append(",").append(data);
        }
    }

    private synchronized void flushLog() {
        synchronized (lock){
            // Logs of 300 characters or fewer, for example a bare header, are discarded rather
            // than uploaded. The buffer is always cleared.
            if (logBuffer.length() > 300) {
                VdrEvaManager.uploadLog(logBuffer.toString(), "TxVdrEvaLocPro");
            }
            logBuffer.setLength(0);
        }
    }

    @Override
    public String getName() {
        return "TxVdrEvaLocPro";
    }
}
