/*
 * Immutable record of one entrance and exit pair and its fee, set once through the constructor and
 * exposed only through getters.
 */
package com.tencent.map.navi.data;

/**
 * 站点信息
 */
public class TollStationItem {

    private final String entranceStationName;
    private final String exitStationName;
    /**
     * Integer fee with no unit or sign check; getFee returns whatever the constructor received.
     */
    private final int fee;

    public TollStationItem(final String entranceStationName, final String exitStationName, final int fee) {
        this.entranceStationName = entranceStationName;
        this.exitStationName = exitStationName;
        this.fee = fee;
    }

    /**
     * 入口站名
     */
    public String getEntranceStationName() {
        return entranceStationName;
    }

    /**
     * 出口站名
     */
    public String getExitStationName() {
        return exitStationName;
    }

    /**
     * 出入口站点的费用
     */
    public int getFee() {
        return fee;
    }

    @Override
    public String toString() {
        // Wraps both names in single quotes, for example TollStationItem{entranceStationName='A',
        // exitStationName='B', fee=5}; a null name prints as 'null'.
        return "TollStationItem{" +
                "entranceStationName='" + entranceStationName + '\'' +
                ", exitStationName='" + exitStationName + '\'' +
                ", fee=" + fee +
                '}';
    }
}
