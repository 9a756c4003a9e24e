package com.tencent.map.fusionlocation.model;

/**
 * 定位 SDK 的状态（权限、开关）变化：名称、状态码、说明与时间。
 */
public class TencentLocationPermission {
    /**
     * All fields are final and set once in the constructor, with the timestamp stored as given.
     */
    private final String name;
    private final int code;
    private final String msg;
    private final long timestamp;

    public TencentLocationPermission(String name, int code, String msg, long timestamp) {
        this.name = name;
        this.code = code;
        this.msg = msg;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
