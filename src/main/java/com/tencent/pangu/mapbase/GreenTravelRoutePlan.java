/*
 * Wraps a native route-plan object. A static factory passes a walk route response byte array to a
 * native parser and returns the instance only when that parse reports success. Callers can then
 * read the list of route ids and fetch routes by id.
 */
package com.tencent.pangu.mapbase;

import java.util.ArrayList;

public class GreenTravelRoutePlan extends NativeClassBase {
    public native boolean parseWalkRouteRsp(byte[] data, int length, boolean communalMode, int voiceCode);
    public native boolean parseTmapWalkRouteRsp(byte[] data, int length, boolean communalMode, int voiceCode);
    public native GreenTravelRoute getRoute(String routeId);
    public native void setRouteForWhat(int what);
    public native int getRouteForWhat();
    public native ArrayList<String> getRouteIdList();

    @Override
    protected native void nativeNew();
    @Override
    protected native void nativeDelete();

    /**
     * Null data and a failed parse both return null, so a non-null result means the native parser
     * accepted the response. The full array length is passed, so the whole buffer is parsed.
     */
    public static GreenTravelRoutePlan createWithWalkRouteRsp(byte[] data, boolean communalMode, int voiceCode) {
        if (data == null) {
            return null;
        }

        GreenTravelRoutePlan plan = new GreenTravelRoutePlan();
        if (plan.parseWalkRouteRsp(data, data.length, communalMode, voiceCode)) {
            return plan;
        }

        return null;
    }

    /**
     * Follows the same null-or-parsed flow, but goes through parseTmapWalkRouteRsp.
     */
    public static GreenTravelRoutePlan createWithTmapWalkRouteRsp(byte[] data, boolean communalMode, int voiceCode) {
        if (data == null) {
            return null;
        }

        GreenTravelRoutePlan plan = new GreenTravelRoutePlan();
        if (plan.parseTmapWalkRouteRsp(data, data.length, communalMode, voiceCode)) {
            return plan;
        }

        return null;
    }
}
