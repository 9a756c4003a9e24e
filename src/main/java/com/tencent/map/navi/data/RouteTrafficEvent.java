package com.tencent.map.navi.data;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 路线上的交通事件（1 事故、2 施工、3 管制）。
 */
public class RouteTrafficEvent {
    private int eventId;
    private int eventType;
    private int informType;
    private int shapeType;
    private int speed;
    private int coorStart;
    private int coorEnd;
    private LatLng startPoint;
    private LatLng endPoint;
    private String msg;
    private long reportTime;
    private String reportUserId;
    private long timeStamp;
    private int length;

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setInformType(int informType) {
        this.informType = informType;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setCoorStart(int coorStart) {
        this.coorStart = coorStart;
    }

    public void setCoorEnd(int coorEnd) {
        this.coorEnd = coorEnd;
    }

    public LatLng getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(LatLng startPoint) {
        this.startPoint = startPoint;
    }

    public LatLng getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(LatLng endPoint) {
        this.endPoint = endPoint;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public void setReportUserId(String reportUserId) {
        this.reportUserId = reportUserId;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
