/*
 * Receives motion and vehicle state from the bus as JSON and exposes it through getters, with type
 * code 12. build parses the short keys (tMs, moveS, mountS, vehAct, vehDtwDis, spdEst and so on)
 * into fields and returns this, and toByteArray sends nothing. When a key is absent, build falls
 * back to the same defaults as the field initializers: 0 for most fields and -1000 for
 * speedEstimate and turnYaw. So a reused object is reset for every missing key except vehDtwDis.
 */
package location.core;

import com.tencent.map.geolocation.databus.base.BaseBusData;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class MotionData extends BaseBusData {

    /**
     * tMs             : Long : 状态返回时间戳，毫秒
     */
    long timeMs = 0;
    /**
     * moveS           : Integer : 运动状态：0 未知， 1 停止， 2 骑行，3 步行， 4 交通（电动车/公交车/地铁），5 汽车， 6 高铁
     */
    int moveStatus = 0;
    /**
     * moveSiOS        : Integer : main confidence : 0 unknown 1 automotive 2 cycling 3 running 4 stationary 5 walking 6 fasting moving 7 high speed
     */
    int moveStatusIOS = 0;

    /**
     * mountS          : Integer : 设备安装支架状态 0-未安装; 1-横放车中; 2-竖放车中; 3-难以判断
     */
    int mountStatus = 0;
    /**
     * mountTS         : Integer : 设备静止安装状态时间 单位S
     */
    int mountTimeS = 0;

    /**
     * inCarS          : Integer : 设备是否在车内 0-未在车内; 1-车内
     */
    int deviceInCar = 0;

    /**
     * vehAct
     *     0：无运动（停止）
     *     1：巡航（稳速直走）
     *     2：加速（匀加速，0.5-1.5m/s^2）
     *     3：减速（匀减速，0.5-1.5m/s^2）
     *     4：急加速（冲刺，刹车后重新启动加速过程将被标记为1）
     *     5：急减速（刹车，刹车后速度恢复到行驶3m/s以上）
     *     6：左拐弯
     *     7：右拐弯
     *     8：掉头
     *     10：未知
     */
    int vehicleActivity = 0;

    /**
     * vehTurnAngle 汽车转向角{-180,180]，负值为向左转，正值为向右转
     */
    double vehicleTurnAngle = 0;

    /**
     * vehDtwDis 与基本运动状态库的DTW距离，count=4，由近至远分别为巡航、加减速、拐弯、其他
     */
    double[] vehicleDtwDistance = new double[4];

    /**
     * spdEst (Speed estimated) 匹配为直道时的地图速度(区间80%以内平均速度)，-1000为非常规车速，>0表示可信，<=0表示不可信
     */
    double speedEstimate = -1000;

    /**
     * 航向中值一个用于判断路口转向过程的变量
     */
    double turnYaw = -1000;

    @Override
    public BaseBusData build(byte[] data) {
        try {
            // Decoded with the platform default charset. A parse failure is logged with the raw
            // text, and the fields keep their previous values.
            String tmpData = new String(data);
            JSONObject jo = new JSONObject(tmpData);
            timeMs = jo.optLong("tMs", 0);
            moveStatus = jo.optInt("moveS", 0);
            moveStatusIOS = jo.optInt("moveSiOS", 0);
            mountStatus = jo.optInt("mountS", 0);
            mountTimeS = jo.optInt("mountTS", 0);
            deviceInCar = jo.optInt("inCarS", 0);
            vehicleActivity = jo.optInt("vehAct",0);
            vehicleTurnAngle = jo.optDouble("vehTurnAngle",0.0);
            JSONArray array = jo.optJSONArray("vehDtwDis");
            // An absent array, or one whose length is not 4, leaves the previous four distances in
            // place. A non-numeric entry makes getDouble throw partway through, leaving earlier
            // slots updated and spdEst and turnYaw unread.
            if(array != null && array.length() == vehicleDtwDistance.length){
                for (int i = 0; i < array.length(); i++) {
                    vehicleDtwDistance[i] = array.getDouble(i);
                }
            }
            speedEstimate = jo.optDouble("spdEst",-1000.0);
            turnYaw = jo.optDouble("turnYaw",-1000.0);

            if (LocationLog.isDebugEnabled()) {
                LocationLog.debug("BaseBusData", "build(" + getType() + ") : " + tmpData);
            }
        } catch (Throwable e) {
            LocationLog.error("BaseBusData", "build() " + getType() + " error." + new String(data), e);
        }
        // Returns this even after an error, so callers cannot tell a failed parse from a good one
        // by the return value.
        return this;
    }

    @Override
    public byte[] toByteArray() {
        // Returns a new empty array on every call; this type is only decoded.
        return new byte[0];
    }

    @Override
    public int getType() {
        return 12;
    }

    @Override
    public String toString() {
        return "MotionData{" +
                "mTimeMs=" + timeMs +
                ", mMoveStatus=" + moveStatus +
                ", mMoveStatusIOS=" + moveStatusIOS +
                ", mMountStatus=" + mountStatus +
                ", mMountTimeS=" + mountTimeS +
                ", mDeviceInCarStatus=" + deviceInCar +
                ", mVehicleActivity=" + vehicleActivity +
                ", mVehicleTurnAngle=" + vehicleTurnAngle +
                ", mVehicleDtwDistance=" + Arrays.toString(vehicleDtwDistance) +
                ", mSpeedEstimate=" + speedEstimate +
                ", mTurnYaw=" + turnYaw +
                '}';
    }

    public long getTimeMs() {
        return timeMs;
    }

    public int getMoveStatus() {
        return moveStatus;
    }

    public int getMountStatus() {
        return mountStatus;
    }

    public int getMountTimeS() {
        return mountTimeS;
    }

    public int getVehicleActivity() {
        return vehicleActivity;
    }

    public double getVehicleTurnAngle() {
        return vehicleTurnAngle;
    }

    /**
     * Returns the internal array itself, so writes by the caller change this object's data.
     */
    public double[] getVehicleDtwDistance() {
        return vehicleDtwDistance;
    }

    public double getSpeedEstimate() {
        return speedEstimate;
    }

    public double getTurnYaw() {
        return turnYaw;
    }
}
