/*
 * Watches incoming position fixes for signs that satellite positioning has gone wrong, and decides
 * when to recover or restart it. addLocation sends data down two paths. A provider-1 fix that
 * isStableFix rejects only stamps timing data (eventTimes, lastFix, filterState) and wipes the
 * track statistics. Fixes with accuracy up to 100 pass through KalmanHelper into a three-minute
 * track whose length builds up in pathLength, while a provider-2 fix with accuracy above 100 that
 * has moved counts as suspicious. getRecoveryAction reads the timing data to return a graded
 * timeout or a gap alarm, and shouldReboot reads the track and the suspicious count to ask for a
 * restart at most once per ten minutes. Public methods that touch state synchronize on the
 * inherited lock, and clearState wipes everything except the disabled and enabled flags.
 */
package location.core;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * GPS 错乱检测统计类
 */
public class GpsErrorChecker extends EvaBaseProvider {
    /**
     * Created eagerly; the private constructor leaves getInstance as the only way to reach it.
     */
    private static GpsErrorChecker instance = new GpsErrorChecker();

    private int mode;
    private int subMode;
    
    /**
     * If disabled is true or enabled is false, getRecoveryAction returns 0 and shouldReboot
     * returns false; clearState leaves both flags as they are.
     */
    private boolean disabled = false;                  // 禁用
    private boolean enabled = true;                    // 启用
    // 卡尔曼生成的4个变量
    private double[] filterState = new double[4];

    /**
     * 最后一条GPS原始定位
     */
    private LocationFix lastFix = new LocationFix();
    /**
     * 上次输入的原始位置
     */
    private GeoPoint2 kalman = new GeoPoint2();
    /**
     * 统计窗口内的轨迹
     */
    private ArrayList<LocationFix> fixHistory = new ArrayList<LocationFix>();
    /**
     * 轨迹距离
     */
    private double pathLength = 0;
    /**
     * 低精度网络点与上次输入位置不一致的次数
     */
    private int suspiciousCount = 0;
    /**
     * 上次重启时间
     */
    private long lastRebootTime = 0;
    /**
     * 最近GPS原始点的时间（最多10个）
     */
    private ArrayList<Long> eventTimes = new ArrayList<Long>();
    /**
     * 过期轨迹列表（可重用）
     */
    private ArrayList<LocationFix> expiredFixes = new ArrayList<LocationFix>();
    /**
     * 超时分级阶段（1~3）
     */
    private int stage = 1;
    /**
     * 上次轻量纠偏触发时间
     */
    private long lastTriggerTime = 0;

    private GpsErrorChecker(){}
    /**
     * 获取GpsErrorChecker实例
     * @return GpsErrorChecker实例
     */
    public static GpsErrorChecker getInstance(){
        return instance;
    }
    
    /**
     * 设置禁用/启用标志
     */
    public void setFlags(boolean disabled, boolean enabled) {
        // Written under the same lock that getRecoveryAction and shouldReboot hold while they
        // read, so a check always sees both flags from the same call.
        synchronized (lock) {
            this.disabled = disabled;
            this.enabled = enabled;
        }
    }

    @Override
    public int resetState() {
        clearState();
        return 0;
    }

    @Override
    public void reset() {
        clearState();
    }

    /**
     * 添加位置数据进行统计
     * @param provider 定位提供者
     * @param accuracy 精度
     * @param bearing 方向
     * @return 是否记录为GPS原始点
     */
    public boolean addLocation(int provider, long timestamp, double latitude, double longitude, double speed, double accuracy, double bearing,
                               double altitude) {
        synchronized (lock) {
            // A fix for which DoubleUtil.containsZero reports a zero coordinate is dropped before
            // it touches any counter or filter state.
            if (DoubleUtil.containsZero(latitude, longitude)) {
                return false;
            }

            // A fix counts as stable only if it is provider 1, subMode is 0, and speed, altitude
            // and bearing are all zero. A stable fix skips the raw-point branch and is handled
            // like any other fix below.
            boolean isSate = isStableFix(provider, subMode, speed, bearing, altitude);
            // 使用GPS原始点进行统计
            if (provider == 1 && !isSate) {
                // eventTimes keeps the ten newest raw timestamps, oldest first, for the interval
                // test in getRecoveryAction.
                eventTimes.add(timestamp);
                if (eventTimes.size() > 10) {
                    eventTimes.remove(0);
                }
                // Only time and motion fields are stored, and coordinates are written as 0;
                // getRecoveryAction and shouldReboot read just getTime from lastFix.
                lastFix.update(timestamp, provider, 0, 0, speed, accuracy, altitude, bearing);
                KalmanHelper.update(filterState, latitude, longitude, 0, 0);

                // A raw fix resets the track, its length and the suspicious count, so both reboot
                // rules see only data gathered since the last raw fix.
                clearHistory();

                kalman.set(latitude, longitude, speed);
                // Returning true is the only sign that the fix was recorded as a raw point.
                return true;
            }

            // Accuracy of exactly 100 still joins the track. isSuspicious needs accuracy above
            // 100, so one fix can feed the track or the suspicious count, never both.
            if (accuracy <= 100) {
                double filterLat = 0;
                double filterLng = 0;

                // predict runs only once filterState[0] is nonzero. Until then filterLat and
                // filterLng stay 0 for the update, and the stored point uses the input position.
                if (!DoubleUtil.isZero(filterState[0])) {
                    KalmanHelper.predict(KalmanHelper.output, latitude, longitude, filterState, 0);
                    filterLat = KalmanHelper.output.getLatitude();
                    filterLng = KalmanHelper.output.getLongitude();
                }

                KalmanHelper.update(filterState, latitude, longitude, filterLat, filterLng);
                if (DoubleUtil.containsZero(filterLat, filterLng)) {
                    filterLat = latitude;
                    filterLng = longitude;
                }
                // 使用过滤后的位置进行统计
                LocationFix loc = new LocationFix(timestamp, 2, filterLat, filterLng, speed, accuracy, altitude, bearing);
                if (fixHistory.size() > 0) {
                    LocationFix last = fixHistory.get(fixHistory.size() - 1);
                    // A filtered point equal to the newest track entry returns early. It adds no
                    // length, is not checked for suspicion and does not update the stored input
                    // position.
                    boolean isSame = DoubleUtil.isEqual(loc.getLatitude(), last.getLatitude()) && DoubleUtil.isEqual(loc.getLongitude(), last.getLongitude());
                    if (isSame) {
                        return false;
                    }
                    // pathLength is the sum of GaussUtil.distance over consecutive track entries;
                    // trimExpiredFixes subtracts segments again as entries age out.
                    pathLength += GaussUtil.distance(loc.getLatitude(), loc.getLongitude(), last.getLatitude(), last.getLongitude());
                }

                fixHistory.add(loc);
                // The new fix's timestamp serves as the current time, so entries more than 180000
                // ms older than it are removed.
                trimExpiredFixes(timestamp);
            }

            // Reached by every fix that gets this far, including stable provider-1 fixes, but only
            // provider 2 with accuracy over 100 can count.
            if (isSuspicious(provider, latitude, longitude, accuracy)) {
                suspiciousCount++;
            }

            // Stores this input position so the next isSuspicious call compares against it.
            kalman.set(latitude, longitude, speed);
            return false;
        }
    }

    /**
     * 是否静止
     */
    private boolean isStableFix(int provider, int subMode, double speed, double bearing, double altitude) {
        return provider == 1 && subMode == 0 && DoubleUtil.isAllZero(speed, altitude, bearing);
    }

    // 检测数据是否异常
    private boolean isSuspicious(int provider, double latitude, double longitude, double accuracy) {
        // The tolerance is 1e-8 per axis against the previous input. Example: a stored latitude of
        // 30.00000000 and a new one of 30.00000002 differ by 2e-8, so the fix counts.
        return provider == 2 && accuracy > 100 && (!DoubleUtil.isClose(kalman.getLatitude(), latitude, 1e-8) || !DoubleUtil.isClose(kalman.getLongitude(), longitude,
                        1e-8));
    }

    // 清理3分钟前的数据
    private void trimExpiredFixes(long currentTime) {
        // expiredFixes is a reused buffer, cleared before collecting and again after removal, so
        // it holds nothing between calls.
        expiredFixes.clear();
        for (int i = 0; i < this.fixHistory.size(); i++) {
            if (currentTime - this.fixHistory.get(i).getTime() > 3 * 60 * 1000) {
                LocationFix fix = this.fixHistory.get(i);
                if (i != this.fixHistory.size() - 1) {
                    LocationFix last2 = this.fixHistory.get(i + 1);
                    // Each expired entry gives back the segment to the entry after it. Example:
                    // with fixes A, B and C where only A is older than three minutes, pathLength
                    // loses A–B and keeps B–C.
                    pathLength -= GaussUtil.distance(fix.getLatitude(), fix.getLongitude(), last2.getLatitude(), last2.getLongitude());
                }
                expiredFixes.add(fix);
            }
        }
        this.fixHistory.removeAll(expiredFixes);
        expiredFixes.clear();
        // With one entry or none left, no segment remains, so any remainder is zeroed.
        if (this.fixHistory.size() <= 1) {
            pathLength = 0;
        }
    }

    public void setMode(int newMode, int newSubMode){
        synchronized (lock) {
            mode = newMode;
            subMode = newSubMode;
        }
    }


    private void clearState() {
        // Locking here also covers reset and resetState, which call in without holding the lock;
        // synchronized monitors are reentrant, so nesting from locked callers is allowed.
        synchronized (lock) {
            eventTimes.clear();
            lastTriggerTime = 0;
            lastFix.reset();
            kalman.set(0, 0, 0);

            lastRebootTime = 0;
            clearHistory();
            // Nothing else lowers stage; getRecoveryAction only raises it.
            stage = 1;

            Arrays.fill(filterState, 0);
            subMode = 0;
            mode = 0;
        }
    }
    
    /**
     * 判断需要执行的恢复动作
     *
     * @param timestamp      当前时间
     * @param lastFixTime    无GPS原始点时使用的定位时间
     * @param lastUpdateTime 最后更新时间
     * @return 0 不处理，1~3 超时分级，4 GPS间隔异常
     */
    public int getRecoveryAction(long timestamp, long lastFixTime, long lastUpdateTime) {
        synchronized (lock) {
            if (disabled || !enabled) {
                return 0;
            }

            int eventCount = eventTimes.size();
            long dt = 0;
            if (eventCount > 0) {
                dt = timestamp - eventTimes.get(eventCount - 1);
            }

            // 最后的gps定位点距离当前时间3~5秒，且最近至少3个GPS间隔均超过2秒
            if (eventCount > 3 && dt >= 3 * 1000 && dt < 5 * 1000 && (timestamp - lastTriggerTime) > 3 * 60 * 1000) {
                int count = 0;
                // Counts gaps over 2000 ms, walking back from the newest timestamp, and stops at
                // the first shorter gap. Example: timestamps 10000, 12500, 15000 and 17500 with
                // now at 21000 give dt 3500 and three gaps of 2500, so 4 is returned and
                // lastTriggerTime blocks another 4 for three minutes.
                for (int i = eventCount - 1; i >= 1 && eventTimes.get(i) - eventTimes.get(i - 1) > 2000; i--) {
                    count++;
                }

                if (count >= 3) {
                    lastTriggerTime = timestamp;
                    return 4;
                }
            }

            // 取最近的定位时间
            long lTimeStamp = Math.max(lastUpdateTime, lastFix.getTime() == 0 ? lastFixTime : lastFix.getTime());
            // lastFixTime stands in for lastFix only while no raw fix is stored (time 0), and
            // lastUpdateTime wins whenever it is later.
            long dt24 = timestamp - lTimeStamp;
            // Under 30 s of silence, 0 is returned and the stage does not advance.
            if (dt24 < 30000L) {
                return 0;
            }

            // Stage n fires once the silence reaches n minutes, then advances, with a cap of 3.
            // Example from stage 1: silence of 65 s returns 1, 90 s returns 0, 125 s returns 2 and
            // 185 s returns 3. After that, every call with at least 180 s of silence returns 3
            // until clearState runs.
            if (dt24 >= stage * 60000L) {
                int current = stage;
                stage = Math.min(stage + 1, 3);
                return current;
            }

            return 0;
        }
    }

    /**
     * 判断是否需要重启定位SDK，判断标准二选一：<br>
     * 1：路程达到1000 且 历史定位数量超过5个点<br>
     * 2：尚无GPS原始点，且异常次数达到15次<br>
     * 重启间隔>=10分钟，重启后则清空数据<br>
     * @return 是否重启定位SDK
     */
    public boolean shouldReboot(long timestamp) {
        synchronized(lock){
            boolean needReboot = false;

            // Runs before the flag check, so expired entries are removed even while checking is
            // off.
            trimExpiredFixes(timestamp);
            if(disabled || !enabled){
                return needReboot;
            }

            // 当前时间距离上次重启时间小于10分钟，不重启
            if (timestamp - lastRebootTime < 10 * 60 * 1000){
                return needReboot;
            }

            // Needs at least six entries inside the three-minute window and a summed
            // GaussUtil.distance of at least 1000.
            if (this.fixHistory.size() > 5 && pathLength >= 1000) {
                needReboot = true;
            }
            // 尚无GPS原始点，且异常次数达到15次
            else if (lastFix.getTime() == 0 && suspiciousCount >= 15) {
                needReboot = true;
            }

            if (!needReboot) {
                return false;
            }

            LocationLog.record("GPS", "need reboot," + fixHistory.size() + "," + DoubleUtil.round(pathLength, 2) + "," + lastFix.getTime() + "," + suspiciousCount);
            // This time starts the ten-minute hold. clearHistory restarts both rules, while
            // eventTimes, lastFix and stage are kept.
            lastRebootTime = timestamp;
            clearHistory();
            return true;
        }
    }

    // 清空轨迹列表与统计数据
    private void clearHistory() {
        fixHistory.clear();
        pathLength = 0;
        suspiciousCount = 0;
    }

    @Override
    public String getName() {
        return "TxGpsErrorChecker";
    }
}
