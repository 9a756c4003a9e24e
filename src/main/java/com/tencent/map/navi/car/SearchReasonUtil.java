/*
 * Defines public reason constants 0 to 10 and translates between them and a second numbering.
 * toExternalReason and toInnerReason are inverse mappings over eight shared reasons; any other
 * input is logged through TLog and yields -1. isDefinedReason checks a value against every public
 * field found by reflection.
 */
package com.tencent.map.navi.car;

import com.tencent.map.navi.support.logutil.TLog;

import java.lang.reflect.Field;

/**
 * 提供常量对reason参数进行合法性约束.
 */
public class SearchReasonUtil {
    public static final int SEARCH_REASON_DEFAULT = 0;
    public static final int SEARCH_REASON_OFF_ROUTE = 1;
    public static final int SEARCH_REASON_ROAD_TYPE_UPDATE = 2;
    public static final int SEARCH_REASON_BS = 3;
    public static final int SEARCH_REASON_RF = 4;
    public static final int SEARCH_REASON_INITIATIVE_REROUTE = 5;
    public static final int SEARCH_CHANGE_DESTINATION = 6;
    public static final int SEARCH_CHANGE_WAY_POINTS = 7;
    public static final int SEARCH_CHANGE_DEST_WAYS = 8;
    public static final int SEARCH_CHANGE_STRATEGY = 9; // 切换策略
    public static final int SEARCH_REASON_CKXL = 10;

    /**
     * 内部定义reason转外部定义reason
     * @param reason reason
     * @return 合法的reason,否则返回-1
     */
    static int toExternalReason(int reason) {
        // Inner codes 1, 2 and 5 to 10 map to constants 1 to 8; for example, inner 5 returns
        // SEARCH_REASON_BS, which is 3. Inner codes 3 and 4 have no match.
        switch (reason) {
            case 1:
                return SEARCH_REASON_OFF_ROUTE;
            case 2:
                return SEARCH_REASON_ROAD_TYPE_UPDATE;
            case 5:
                return SEARCH_REASON_BS;
            case 6:
                return SEARCH_REASON_RF;
            case 7:
                return SEARCH_REASON_INITIATIVE_REROUTE;
            case 8:
                return SEARCH_CHANGE_DESTINATION;
            case 9:
                return SEARCH_CHANGE_WAY_POINTS;
            case 10:
                return SEARCH_CHANGE_DEST_WAYS;
            default:
                TLog.i("[reason]", 1, "r:" + reason);
                break;
        }
        return -1;
    }

    /**
     * 外部定义reason转内部reason
     */
    static int toInnerReason(int reason) {
        // Inverse of toExternalReason: constant 3 returns inner 5, while constants 0, 9 and 10
        // have no inner code and return -1.
        switch (reason) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 7;
            case 6:
                return 8;
            case 7:
                return 9;
            case 8:
                return 10;
            default:
                TLog.i("[reason]", 1, "r:" + reason);
                break;
        }
        return -1;
    }

    /**
     * 检查是否是常量定义的合法reason参数
     */
    static boolean isDefinedReason(int reason) {
        try {
            Field[] fields = SearchReasonUtil.class.getFields();
            for (Field field : fields) {
                if(field == null) continue;
                // The fields are static, so getInt ignores its object argument; a match with any
                // constant's value from 0 to 10 returns true.
                int value = field.getInt(SearchReasonUtil.class);
                if (reason == value) {
                    return true;
                }
            }
        } catch (Exception e) {
            TLog.e("[reason]", 1, e.getMessage());
            return true;
        }
        return false;
    }
}
