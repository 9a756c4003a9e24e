/*
 * Holds the sort mode and the per-kilometre and per-minute prices that RouteSorter reads when it
 * ranks routes.
 */
package com.tencent.map.navi.car;

public class CarRouteCustomOptions {
    /**
     * 0, the default, selects congestion ordering in RouteSorter, 1 selects distance and 2 selects
     * cost; any other value makes sortRoutes return null.
     */
    private int sortOptionType = 0;
    public float priceOfKm;
    public float priceOfMinute;

    /**
     * 设置排序方式：
     * 1为距离最少优先、2为路费时间成本最低优先
     * @param sortOptionType
     */
    public void setSortOptionType(int sortOptionType) {
        this.sortOptionType = sortOptionType;
    }

    public int getSortOptionType() {
        return sortOptionType;
    }

    /**
     * 设置路费/km 和 路费/min
     */
    public void setPrice(float priceOfKm, float priceOfMinute) {
        this.priceOfKm = priceOfKm;
        this.priceOfMinute = priceOfMinute;
    }

    public float getPriceOfMinute() {
        return priceOfMinute;
    }

    public float getPriceOfKm() {
        return priceOfKm;
    }
}
