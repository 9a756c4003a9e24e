/*
 * Converts the guidance layer's recommended-route record into this package's public form: a final
 * class with five public fields, filled only through from.
 */
package com.tencent.map.navi.data;

public final class RecommendRouteInfo {
    /**
     * 当前路线id
     */
    public String currentRouteId;
    /**
     * 推荐路线id
     */
    public String recommendRouteId;
    /**
     * 推荐理由
     */
    public String recommendReason;
    /**
     * 推荐类型.
     * <p>
     * -1:未知, 1:绕行改线, 2:偏航改线, 3:偏航, 4:绕行
     */
    public int recommendType;
    /**
     * 播报文字.
     * <p>
     * 格式：发现路线A（xxxmin，不走环城，常红绿灯）；....
     * A为path，xx为path对应的path_id，该路已经筛出前两名，或红或绿。 提供个性化属性后，会增加括号内容，min即拥堵或红绿灯情况，so on
     */
    public String broadcastReason;

    /**
     * Copies the five fields one for one, fixing only the id fields' capitalisation. The strings
     * are shared, not copied, and a null argument throws NullPointerException at the first field
     * read.
     */
    public static RecommendRouteInfo from(
            com.tencent.map.navigation.guidance.data.RecommendRouteInfo recommendRouteInfo) {
        RecommendRouteInfo info = new RecommendRouteInfo();
        info.currentRouteId = recommendRouteInfo.currentRouteid;
        info.recommendRouteId = recommendRouteInfo.recommendRouteid;
        info.recommendReason = recommendRouteInfo.recommendReason;
        info.recommendType = recommendRouteInfo.recommendType;
        info.broadcastReason = recommendRouteInfo.broadcastReason;
        return info;
    }
}
