package com.tencent.map.navi;

import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

/**
 * 接入方适配：挑选要保留的伴随路线、自行播报语音。
 */
public interface TencentNaviAdapter {
    /**
     * @return 要保留的路线 id
     */
    ArrayList<String> getPickFollowedRoutes(ArrayList<RouteData> routes);

    /**
     * @return 非 0 表示接入方已播报
     */
    int getVoiceBroadState(NaviTts naviTts);
}
