/*
 * Ride route search options that add an integer type, zero by default and set in a chained style.
 */
package com.tencent.map.navi.ride;

import com.tencent.map.search.RouteSearchOptions;

public class RideRouteSearchOptions extends RouteSearchOptions {

    private int mType;

    public static RideRouteSearchOptions create() {
        RideRouteSearchOptions options = new RideRouteSearchOptions();
        options.mType = 0;
        return options;
    }

    /**
     * Returns this, so calls can chain after create().
     */
    public RideRouteSearchOptions type(int type) {
        this.mType = type;
        return this;
    }

    /**
     * 获取骑行算路类型
     *
     * @return 骑行的算路类型
     */
    public int getType() {
        return mType;
    }
}
