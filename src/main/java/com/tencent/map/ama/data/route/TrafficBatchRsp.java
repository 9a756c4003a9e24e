package com.tencent.map.ama.data.route;

import com.tencent.map.search.car.RouteSearchResult;

import java.util.ArrayList;

/**
 * 路况批量刷新应答：错误码、各路线的刷新项、伴随路线的搜索结果与原始数据。
 */
public class TrafficBatchRsp {
    public int errCode;
    public byte[] rawData;
    public RouteSearchResult searchResult;
    /**
     * Starts as null and nothing here creates it, so check it before iterating.
     */
    public ArrayList<TrafficRefreshItem> trafficRefreshItems;
}
