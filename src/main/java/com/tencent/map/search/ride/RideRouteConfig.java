/*
 * Route search info with one extra integer type, which stays zero unless setType changes it.
 */
package com.tencent.map.search.ride;

import com.tencent.map.search.RouteSearchInfo;

public class RideRouteConfig extends RouteSearchInfo {
    private int mType = 0;

    public void setType(int type) {
        mType = type;
    }
}
