/*
 * Smooths the speed of incoming GPS readings against a queue of the last five accepted ones.
 * filter passes the first five through unchanged. After that it checks each reading's speed change
 * per second, speed sign and accuracy against the newest queued reading. For a suspect reading it
 * returns a copy of that newest reading with an averaged speed. Whatever filter returns is queued
 * in place of the input, so smoothed values feed later averages, and a gap over 20 s empties the
 * queue.
 */
package location.core;

import java.util.LinkedList;

public class GpsInfoSmoother {

    private static final String TAG = "gw";

    private LinkedList<GpsInfo> infos = new LinkedList<>();

    public GpsInfo filter(GpsInfo info) {
        if (infos.size() < 5.0) {
            infos.add(info);
            return info;
        }

        GpsInfo last = getLastFix(infos);
        if (last == null) {
            throw new IllegalStateException("null in gps info queue");
        }

        // 计算与上一个点之间的加速度
        double speedInc = info.getSpeed() - last.getSpeed();
        double dtime = (info.getTime() - last.getTime()) / 1000.0;
        // Example: speeds of 10 then 22, 1000 ms apart, give 12, which is above 10, so the plain
        // mean is used.
        double speedIncDiff = Math.abs(speedInc) / dtime;

        GpsInfo newInfo = info;

        // The order matters: the time gap is checked first, then negative speed, then change above
        // 10, then accuracy above 50, then change in (5, 10].
        if (info.getTime() - last.getTime() > 20 * 1000) {
            // 时间差超过20秒
            infos.clear();

        } else if (info.getSpeed() < 0) {
            newInfo = smooth(false);

        } else if (speedIncDiff > 10) { // 加速差 > 10
            newInfo = smooth(false);

        } else if (info.getAccuracy() > 50) { // accuracy > 50
            newInfo = smooth(true);

        } else if (speedIncDiff > 5 && speedIncDiff <= 10) {
            newInfo = smooth(true);
        }

        // Holds the queue at five: the oldest entry goes before the returned reading is added.
        if (infos.size() >= 5.0) {
            infos.poll();  // poll with empty return null, remove with empty throw NoSuchElementException
        }
        infos.add(newInfo);
        return newInfo;
    }

    // weightedSpd 为 true 时按权重平滑速度，否则取均值
    private GpsInfo smooth(boolean weightedSpd) {

        GpsInfo last = getLastFix(infos);
        if (last == null) {
            throw new IllegalStateException("last info is null");
        }

        long lastTime = last.getTime();
        // smooth only runs with exactly five queued readings, so the sum divided by 5.0 is their
        // mean. A weight is 1/accuracy times exp(-0.0003 × ms older than the newest), with
        // accuracy 0 taken as 1. A reading 1000 ms older weighs about 0.74 of an equally accurate
        // newest one.
        double lambda = 0.0003;
        double sw = 0.0;
        double sumSpd = 0;

        for (GpsInfo info : infos) {
            double accuracy = (info.getAccuracy() > 0) ? info.getAccuracy() : 1.0;
            double w = 1 / accuracy;
            w *= Math.exp(-lambda * (lastTime - info.getTime()));
            sw += w;

            sumSpd += info.getSpeed();
        }

        double speed = sumSpd / 5.0;

        if (weightedSpd) {
            speed = 0;
            for (GpsInfo info : infos) {
                double accuracy = (info.getAccuracy() == 0) ? 1.0 : info.getAccuracy();
                double w = 1 / accuracy;
                w *= Math.exp(-lambda * (lastTime - info.getTime()));
                w /= sw;

                speed += info.getSpeed() * w;
            }
        }

        // Position, accuracy, time, altitude and bearing come from the newest queued reading, not
        // from the input, so the caller gets the previous position with a new speed.
        return new GpsInfo(last.getLatitude(), last.getLongitude(), last.getAccuracy(), last.getTime(),
                last.getAltitude(), speed, last.getBearing());
    }

    public void clear() {
        infos.clear();
    }


    /**
     * Returns null for a null or empty queue, and also after logging when getLast throws.
     */
    private GpsInfo getLastFix(LinkedList<GpsInfo> queue) {
        if (queue == null || queue.size() == 0) {
            return null;
        }
        GpsInfo last = null;
        try {
            last = queue.getLast();
        } catch (Exception e) {
            LocationLog.error(TAG, "get last err", e);
        }
        return last;
    }
}
