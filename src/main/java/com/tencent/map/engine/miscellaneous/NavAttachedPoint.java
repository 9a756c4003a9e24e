/*
 * Snapshot of one navigation position: the raw GPS fix, the point it was snapped to on the route,
 * and route indexes. It also holds remaining distance, time and traffic lights, intersection
 * distances, and map zoom and tilt for the 2D and 3D views. All fields are public and are written
 * directly by callers. The copy constructor duplicates most fields by reference. equals and
 * hashCode compare only the raw location and the snapped point, so two snapshots with different
 * timestamps or indexes still count as equal.
 */
package com.tencent.map.engine.miscellaneous;

import com.tencent.map.ama.data.route.BackupRoutePoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class NavAttachedPoint {
    /**
     * 放大策略类型
     */
    public enum EnlargedStrategy {
        INTERSECTION_ENLARGED,
        CURVE_ENLARGED,
        TRAFFICJAM_ENLARGED,
        NORMALROUTE_ENLARGED
    }

    public long timeStamp;                                                    //保存GPS时间戳

    public LatLng attached;                                                   //吸附点（路线插值后，最相近的点）位置
    public LatLng location;                                                   //gps原始位置
    public float locationDirection;                                                  //timestamp时刻，用户的实际运动方向
    public float roadDirection;                                                   //timestamp时刻，用户在路线上的方向
    public double altitude;                                                   //海拔
    public float accuarcy;                                                   //精度

    public float velocity;                                                   //速度

    public boolean isValidAttach = false;                                    //是否有效吸附

    public int segmentIndex = 0;                                            //segmentIndex，源于Route类中定义
    /**
     * Starts at -1 until a route point has been matched, while segmentIndex starts at 0.
     */
    public int prePointIndex = -1;                                          //pointIndex

    public int remainDistance;                                               //剩余距离
    public int remainTime;                                                   //剩余时间
    public int remainTrafficLightCount;                                         //剩余红绿灯数量
    public float nextIntersectionDistance;                                      //到下一个路口的距离
    public int nextIntersectionPointIndex;                                   //下一个路口的pointIndex
    public int preIntersectionDistance;									//到上一个路口的距离

    public String routeID;                                             		//导航线路ID（瞬时的唯一ID）
    public String provider;                                                  //位置提供者
    public String fusionProvider;                                               //融合后的位置提供者

    public int source;                                                       //数据来源
    public boolean highway;
    public boolean mockGPS = false;                                          //模拟导航
    /**
     * Has no default and is not copied by the copy constructor, so it is null until a caller
     * assigns it.
     */
    public EnlargedStrategy enlargedStrategy;

    public LatLng enlargedEventPoint;                                           //可放大的事件点， 对该事件点放大
    public int actionLength;

    /**
     * These four defaults apply to every new instance and are carried over by the copy
     * constructor.
     */
    public float zoomlevelFor3D = 17.f;                                        // 车头模式下 背景图放大倍数
    public float overlookingFor3D = 40.f;                                      // 车头模式下 背景图角度（0：俯视角0° 45.f：鸟瞰图45°）
    public float zoomlevelFor2D = 17.f;                                        //  正北模式下背景图放大倍数
    public float overlookingFor2D = 0.f;                                      //  正北模式下背景图角度（0：俯视角0° 45.f：鸟瞰图45°）

    public ArrayList<BackupRoutePoint> backupRoutePoints;
    public NavEventPoint eventPoint;                                       // 下一个路口点



    public NavAttachedPoint() {

    }

    /**
     * Copies field by field. LatLng objects and the backupRoutePoints list are assigned by
     * reference, so the copy and the source share them, and a change to the list through one is
     * seen by the other. enlargedStrategy, enlargedEventPoint, actionLength and eventPoint are not
     * assigned here and stay null or 0 in the copy.
     */
    public NavAttachedPoint(NavAttachedPoint attachedPoint) {
        timeStamp = attachedPoint.timeStamp;
        location = attachedPoint.location;
        altitude = attachedPoint.altitude;
        accuarcy = attachedPoint.accuarcy;
        locationDirection = attachedPoint.locationDirection;
        velocity = attachedPoint.velocity;
        isValidAttach = attachedPoint.isValidAttach;
        attached = attachedPoint.attached;
        segmentIndex = attachedPoint.segmentIndex;
        prePointIndex = attachedPoint.prePointIndex;
        roadDirection = attachedPoint.roadDirection;
        source = attachedPoint.source;
        provider = attachedPoint.provider;
        fusionProvider = attachedPoint.fusionProvider;
        highway = attachedPoint.highway;
        zoomlevelFor3D = attachedPoint.zoomlevelFor3D;
        overlookingFor3D = attachedPoint.overlookingFor3D;
        zoomlevelFor2D = attachedPoint.zoomlevelFor2D;
        overlookingFor2D = attachedPoint.overlookingFor2D;
        mockGPS = attachedPoint.mockGPS;

        backupRoutePoints = attachedPoint.backupRoutePoints;

        preIntersectionDistance = attachedPoint.preIntersectionDistance;
        nextIntersectionDistance = attachedPoint.nextIntersectionDistance;
        nextIntersectionPointIndex = attachedPoint.nextIntersectionPointIndex;

        remainTrafficLightCount = attachedPoint.remainTrafficLightCount;
        remainDistance = attachedPoint.remainDistance;
        remainTime = attachedPoint.remainTime;
        routeID = attachedPoint.routeID;
    }

    /**
     * Equality rests only on location and attached; both must be non-null on this instance,
     * because they are dereferenced without a check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        NavAttachedPoint that = (NavAttachedPoint) o;

        if (!location.equals(that.location))
            return false;
        return attached.equals(that.attached);

    }

    /**
     * Combines the same two fields as equals with the usual 31 multiplier, so equal points hash
     * alike. For example, a location hash of 1 and an attached hash of 2 give 31*1+2=33.
     */
    @Override
    public int hashCode() {
        int result = location.hashCode();
        result = 31 * result + attached.hashCode();
        return result;
    }

    /**
     * Prints the full form only when both location and attached are set. Otherwise it falls back
     * to a short form that prints the two references, which shows null for the missing one.
     */
    @Override
    public String toString() {
        if (location != null && attached != null) {
            return "[isValidAttach:" + isValidAttach + ", location:(" + location.toString() + "), attached:("
                    + attached.toString() + "), segmentIndex:" + segmentIndex + ", prePointIndex:" + prePointIndex
                    + ", direction:" + roadDirection + ", speed: " + velocity + "]";
        } else {
            return "[isValidAttach:" + location + "," + attached + "]";
        }
    }

}
