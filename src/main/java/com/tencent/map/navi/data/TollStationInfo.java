/*
 * Wraps a list of toll station entries, each holding an entrance name, an exit name and a fee,
 * behind a final reference fixed at construction.
 */
package com.tencent.map.navi.data;

import java.util.List;

/**
 * 收费站信息
 * <p>
 * <p>
 * 示例
 * 有元成高速立交，网约车0.7元通过或行李查验，营运车0.6元通过或行李查验，免费车免费通过；红莲高速立交，网约车4.5元通过或行李查验，营运车3.8元通过或行李查验，免费车免费通过；四川眉山南互通立交，网约车2.5元通过或行李查验，营运车2元通过或行李查验，免费车免费通过
 * <p>
 * 主要包含：
 * <ul>
 * <li>入口站名</li>
 * <li>出口站名</li>
 * <li>费用</li>
 * </ul>
 */
public class TollStationInfo {

    /**
     * final fixes only the reference; the list belongs to the caller and can still change, or be
     * null.
     */
    private final List<TollStationItem> stationItems;

    public TollStationInfo(List<TollStationItem> stationItems) {
        this.stationItems = stationItems;
    }

    public List<TollStationItem> getStationItems() {
        return stationItems;
    }

    @Override
    public String toString() {
        // Delegates to the list's own toString, which prints each TollStationItem through its
        // toString; a null list prints as stationItems=null.
        return "TollStationInfo{" +
                "stationItems=" + stationItems +
                '}';
    }
}
