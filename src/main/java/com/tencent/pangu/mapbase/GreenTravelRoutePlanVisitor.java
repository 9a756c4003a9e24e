/*
 * Native-backed counterpart of the route plan that also exposes a too-long flag, a visitor object
 * per route id and a list of route explanations. The constructor is protected, so code outside the
 * package and its subclasses gets instances through the two static factories. Each factory returns
 * an instance only after its native parse succeeds.
 */
package com.tencent.pangu.mapbase;

import com.tencent.pangu.mapbase.common.GreenTravelRouteExplain;

import java.util.ArrayList;

public class GreenTravelRoutePlanVisitor extends NativeClassBase {
    public native boolean parseWalkRouteRsp(byte[] data, int length, boolean communalMode, int voiceCode);
    public native boolean parseTmapWalkRouteRsp(byte[] data, int length, boolean communalMode, int voiceCode);
    public native void setRouteForWhat(int what);
    public native int getRouteForWhat();
    public native ArrayList<String> getRouteIdList();
    public native int getTooLongFlag();
    /**
     * Looks up a visitor by a route id string, such as one taken from getRouteIdList.
     */
    public native GreenTravelRouteVisitor getRouteVisitorById(String routeId);
    public native ArrayList<GreenTravelRouteExplain> getRouteExplain();

    @Override
    protected native void nativeNew();
    @Override
    protected native void nativeDelete();

    protected GreenTravelRoutePlanVisitor() {
    }

    /**
     * Null data and a false result from the native parse both yield null. A non-null return means
     * parsing succeeded for the whole array, since data.length is passed as the length.
     */
    public static GreenTravelRoutePlanVisitor createWithWalkRouteRsp(byte[] data, boolean communalMode, int voiceCode) {
        if (data == null) {
            return null;
        }

        GreenTravelRoutePlanVisitor visitor = new GreenTravelRoutePlanVisitor();
        if (visitor.parseWalkRouteRsp(data, data.length, communalMode, voiceCode)) {
            return visitor;
        }

        return null;
    }

    /**
     * Same null-or-parsed contract as the other factory, using the Tmap response parser instead.
     */
    public static GreenTravelRoutePlanVisitor createWithTmapWalkRouteRsp(byte[] data, boolean communalMode, int voiceCode) {
        if (data == null) {
            return null;
        }

        GreenTravelRoutePlanVisitor visitor = new GreenTravelRoutePlanVisitor();
        if (visitor.parseTmapWalkRouteRsp(data, data.length, communalMode, voiceCode)) {
            return visitor;
        }

        return null;
    }
}
