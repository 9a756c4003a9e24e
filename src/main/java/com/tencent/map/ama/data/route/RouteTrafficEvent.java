package com.tencent.map.ama.data.route;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 路线上的交通事件：类型、影响的路线点区间 coorStart..coorEnd、起终点与说明。
 */
public class RouteTrafficEvent {
    public int eventId;
    public int eventType;
    public int informType;
    public int shapeType;
    public int speed;
    /**
     * coorStart and coorEnd index route points, while startPoint and endPoint carry coordinates
     * that are set separately.
     */
    public int coorStart;
    public int coorEnd;
    public int passTime;
    public int length;
    public LatLng startPoint;
    public LatLng endPoint;
    public String msg;
    public long reportTime;
    public String reportUserId;
    public long timeStamp;
}
