/*
 * Plain data holders for a feedback report: a route record with identifying strings and a list of
 * track points, each point holding position, motion and GPS-status values. Bearing, accuracy,
 * altitude, speed and status start at -1, while lat, lng, distance and duration start at 0 until
 * assigned.
 */
package com.tencent.map.navi.feedback.screen.model;

import java.util.concurrent.CopyOnWriteArrayList;

public class FeedbackModels {

    /**
     * 反馈内容
     */
    public static class FeedbackRoute {
        public String route_id;        // 反馈路线的route_id
        public String routeName;        // 路线名称
        public String routeType;        // 路线类型
        public String routeSource;      // 路线来源
        /**
         * CopyOnWriteArrayList lets readers iterate a snapshot while another thread appends, at
         * the cost of copying the array on each write; the field is null until assigned.
         */
        public CopyOnWriteArrayList<FeedbackPoint> points; // 反馈的算路轨迹点
    }

    /**
     * 算路轨迹点
     */
    public static class FeedbackPoint {
        public double lat = 0;               // 纬度
        public double lng = 0;               // 经度
        public double bearing = -1;          // 方向角
        public double accuracy = -1;         // 精度
        public double altitude = -1;         // 海拔
        public double distance = 0;          // 与上个轨迹点的距离
        public double duration = 0;          // 与上个轨迹点的时间间隔
        public double speed = -1;            // 速度
        public int status = -1;              // gps状态
        /**
         * Defaults to the string "-1" rather than null.
         */
        public String routeId = "-1";        // 路线id
        public long timestamp;      // 时间戳
    }
}
