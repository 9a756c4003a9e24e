/*
 * Keeps a short history of fused locations and motion samples, and uses it to flag repeated or
 * fast-moving positions. addLocation adds each location to a list of at most nine entries within
 * 60 s. It returns -1 when at least four earlier entries match the new position and accuracy is
 * under 20, and -2 when recent motion samples report state 1 and the history moves faster than 5;
 * otherwise it returns the history size. addMotionSample keeps up to nine samples from the last 20
 * s and sets motionState, which isMoving reads. computeSpeedAndDistance fills a shared two-slot
 * array with the mean speed and the distance over time.
 */
package location.core;

import android.location.Location;

import java.util.Iterator;
import java.util.LinkedList;

public class MotionStat {
    private static MotionStat instance = new MotionStat();

    private LinkedList<FusedLocation> locations = new LinkedList<FusedLocation>();

    private LinkedList<MotionSample> motionSamples = new LinkedList<>();
    private int motionState = -1;
    /**
     * Reused by every computeSpeedAndDistance call, so a caller holding the returned array sees it
     * overwritten by the next call.
     */
    private double[] speedAndDist = new double[] {0.0, 0.0};

    private MotionStat() {}

    public static MotionStat getInstance() {
        return instance;
    }

    /*
     * 计算:
     *   平均速度
     *   dist / dtime: 从头到尾的 dist/dtime
     */

    class MotionSample {
        public int type;
        public double speed;
        public long time;

        public MotionSample(int type, double speed, long time) {
            this.type = type;
            this.speed = speed;
            this.time = time;
        }
    }

    //判断定位点是否不同
    private boolean isDifferent(Location location1, Location location2) {
        // When the first location has a latitude or longitude of exactly 0, it never counts as
        // different, so it matches every earlier entry. The 0.0000001 threshold applies per axis.
        if (location1.getLatitude() != 0 && location1.getLongitude() != 0
                && (Math.abs(location1.getLatitude() - location2.getLatitude()) >= 0.0000001
                || Math.abs(location1.getLongitude() - location2.getLongitude()) >= 0.0000001)) {
            return true;
        }
        return false;
    }

    //判断定位点是否为假，为假时返回false
    private boolean isFakeLocation(FusedLocation location) {
        // The new location is already in the list, so this keeps it plus up to eight older
        // entries.
        while (this.locations.size() > 9) {
            this.locations.remove(0);
        }

        while (this.locations.size() > 0) {
            FusedLocation first = this.locations.getFirst();
            // Age is measured against the new location's time field, not the wall clock.
            if (location.time - first.time > 60 * 1000) {
                this.locations.remove(0);
            } else {
                break;
            }
        }

        int size = this.locations.size();
        if (size >= 4) {
            // 去掉 last location，(size - 2)得到的是 last second
            int same = 0;
            for (int i = size - 2; i >= 0; i--) {
                if (!isDifferent(location.location, this.locations.get(i).location)) {
                    // 相同
                    same++;
                }
            }
            // Example: five entries where the four older ones match the new one, with accuracy 15,
            // give a same count of 4.
            if (same >= 4 && location.location.getAccuracy() < 20) { // 有4个是和last location相同的点
                LocationLog.info("TxGpsMotionStat", "ten times same! fake");
                // False here means fake, and addLocation turns it into -1.
                return false;
            }
        }
        return true;
    }

    //添加定位点
    public synchronized int addLocation(FusedLocation location) {
        if (location != null) {
            FusedLocation locationCopy = new FusedLocation(location);
            // The entry stays in the history even when -1 or -2 is returned.
            this.locations.add(locationCopy);

            boolean isFake = isFakeLocation(locationCopy);
            if (!isFake) {
                return -1;
            }
            if (!isMoving()) {
                return -2;
            }
        }

        // A null location adds nothing and returns the current size.
        return this.locations.size();
    }

    //添加MotionSample类
    public synchronized void addMotionSample(int state, double speed) {
        // Sample time is the wall clock, while locations carry their own time.
        MotionSample sample = new MotionSample(state, speed, System.currentTimeMillis());
        this.motionSamples.add(sample);
        while (this.motionSamples.size() > 9) {
            this.motionSamples.remove(0);
        }

        while (this.motionSamples.size() > 0) {
            MotionSample first = this.motionSamples.getFirst();
            // The newly added sample is never older than 20000 ms, so the list is not empty when
            // getLast runs below.
            if (System.currentTimeMillis() - first.time > 20 * 1000) {
                this.motionSamples.remove(0);
            } else {
                break;
            }
        }

        int count = 0;
        Iterator<MotionSample> iter = this.motionSamples.iterator();
        while (iter.hasNext()) {
            MotionSample value = iter.next();
            if (value.type == 1) {
                count++;
            }
        }

        MotionSample lastSample = this.motionSamples.getLast();
        // Needs the newest sample to be type 1 and at least 8 of the at most nine kept samples to
        // be type 1. Example: 9 samples with 8 of type 1, including the newest, give 1, while 7 of
        // 7 give -1.
        if (lastSample.type == 1 && count > 7) {
            this.motionState = 1;
        } else {
            this.motionState = -1;
        }
    }

    //是否运动
    private boolean isMoving() {
        if (this.motionSamples.isEmpty()) {
            LocationLog.debug("MotionStat", "motionQueue is empty");
            // With no samples nothing can be judged, so the location passes.
            return true;
        }

        //计算速度和距离
        double[] lastSpeedAndDist = computeSpeedAndDistance();

        //条件1：最后一个motion在5s内，motionState=1,平均速度或距离/时间得到的速度超过5m/s
        if (System.currentTimeMillis() - this.motionSamples.getLast().time < 5000
                && this.motionState == 1
                && (lastSpeedAndDist[0] > 5 || lastSpeedAndDist[1] > 5)) {
            LocationLog.debug("MotionStat", "speedArray[0]>5 || speedArray[1]>5");
            // False here makes addLocation return -2.
            return false;
        }

        return true;
    }

    //计算速度和距离
    public double[] computeSpeedAndDistance() {
        //计算的中间临时数据
        double speedSum = 0;
        long timeSum = 0;
        double distSum = 0;
        this.speedAndDist[0] = 0; //平均速度
        this.speedAndDist[1] = 0; //dist/dtime

        if (this.locations.size() < 2) {
            return this.speedAndDist;
        }

        //计算有效locations的个数与速度之和
        int locCnt = this.locations.size();

        int start = 1;
        for (int i = start; i < this.locations.size(); i++) {
            FusedLocation loc1 = this.locations.get(i);
            FusedLocation loc0 = this.locations.get(i - 1);

            double dist = CryptoUtil.distance(loc0.location.getLatitude(), loc0.location.getLongitude(), loc1.location.getLatitude(), loc1.location.getLongitude());

            distSum += dist;
            timeSum += loc1.time - loc0.time;
            // Each segment adds its starting location's speed, and the last location's speed is
            // added after the loop, so every location counts once toward the mean.
            speedSum += loc0.location.getSpeed();
        }

        speedSum += this.locations.getLast().location.getSpeed();

        //平均速度(m/s)
        if (timeSum > 0) {
            // Example: three locations 1000 ms apart with speeds 4, 6 and 8 and segments of 6 and
            // 8 give a mean of 6 and (14 / 2000) × 1000 = 7. If timeSum is 0 or less, both values
            // stay 0.
            this.speedAndDist[0] = (speedSum) / locCnt;
            //dist/dtime -> m/s
            this.speedAndDist[1] = (distSum / timeSum) * 1000.0;
        }

        if (LocationLog.isDebugEnabled()) {
            LocationLog.debug("MotionStat", "ave speed:" + this.speedAndDist[0] + " dist/time :" + this.speedAndDist[1]);
        }

        return this.speedAndDist;
    }
}
