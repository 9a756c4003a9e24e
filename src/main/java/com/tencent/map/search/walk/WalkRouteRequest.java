/*
 * Holds the inputs of one walking-route query and turns them into the bytes posted to the walk
 * endpoint. The constructor stores the endpoints, route ids, accuracy, speed and key, and
 * setJceRequestManager must be called before toByteArray, which returns null without a helper.
 * toByteArray builds the WalkRouteReq through packageRequest and wraps it in a package with a
 * single "apikey" tag. It then encodes that package as UTF-8.
 */
package com.tencent.map.search.walk;

import android.content.Context;
import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.protocol.common.MAP_COMMON_CMD;
import com.tencent.map.ama.protocol.common.Point;
import com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo;
import com.tencent.map.ama.protocol.routesearch.WalkRouteReq;
import com.tencent.map.ama.protocol.sosomap.Package;
import com.tencent.map.ama.protocol.sosomap.Tag;
import com.tencent.map.search.JceRequestHelper;
import com.tencent.map.search.NavUrls;
import com.tencent.map.search.RouteSearchDataException;
import com.tencent.map.search.RouteSearchParam;
import com.tencent.map.util.DeviceInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class WalkRouteRequest implements RouteSearchParam {
    private Poi mFrom;
    private Poi mTo;
    private int mSearchType;
    private int mAdsorbLength;
    private String mExtraTag;
    private float mAngle;
    private int mDirection;
    private String mRouteId;
    private String mCurrentRouteId;
    private boolean mMultiRoute;
    private int mLocationAccuracy;
    private float mGpsSpeed;
    private String mKey;

    private JceRequestHelper mJceRequestManager;

    @Override
    public String getUrl() throws Error {
        return NavUrls.walkUrl;
    }

    @Override
    public byte[] toByteArray(Context context) throws RouteSearchDataException {
        // Without a helper no package can be built, so null is returned instead of bytes.
        if (this.mJceRequestManager == null) { return null; }

        WalkRouteReq rep = (WalkRouteReq) this.packageRequest(context);
        Package packagebuf = this.mJceRequestManager.buildPackage(38,
                MAP_COMMON_CMD.ROUTE_WALK.toString(), rep);
        Tag tag = new Tag();
        tag.setKey("apikey");
        // The key must be non-null here, since getBytes is called on it directly.
        tag.setValue(this.mKey.getBytes());

        // Assigning a fresh list means the package carries exactly this one tag.
        packagebuf.vTag = new ArrayList<Tag>();
        packagebuf.vTag.add(tag);

        return packagebuf.toByteArray("UTF-8");
    }

    public JceStruct packageRequest(Context context) throws RouteSearchDataException {
        WalkRouteReq request = new WalkRouteReq();

        request.start = new SimplePOIRequestInfo();
        // A missing POI or point leaves start without point or uid instead of failing; the same
        // holds for dest below.
        if (this.mFrom != null && this.mFrom.point != null) {
            request.start.point = new Point(this.mFrom.point.getLongitudeE6(), this.mFrom.point.getLatitudeE6());
            request.start.uid = this.mFrom.uid;
        }

        request.dest = new SimplePOIRequestInfo();
        if (this.mTo != null && this.mTo.point != null) {
            request.dest.point = new Point(this.mTo.point.getLongitudeE6(), this.mTo.point.getLatitudeE6());
            request.dest.uid = this.mTo.uid;
        }

        // Reason "ph" is sent only when a route id is present; a null or empty id gives an empty
        // reason.
        if (!TextUtils.isEmpty(this.mRouteId)) {
            request.reason = "ph";
        } else {
            request.reason = "";
        }
        request.mt = this.mMultiRoute ? 1 : 0;

        DecimalFormat df = new DecimalFormat("0.0");
        // Status joins accuracy, network type and speed with "$$", and the speed is rounded to one
        // decimal, e.g. accuracy 10 and speed 3 give "10$$<network>$$3.0".
        request.status = String.valueOf(this.mLocationAccuracy) + "$$" + DeviceInfo.getNetworkType(context) + "$$"
                + df.format(this.mGpsSpeed);
        request.bNeedUrl = true;

        request.routeid = this.mRouteId;
        request.now_routeid = this.mCurrentRouteId;
        request.yawp = this.mDirection;
        request.adsorb_len = this.mAdsorbLength;

        return request;
    }

    @Override
    public Poi getFrom() {
        return this.mFrom;
    }

    @Override
    public Poi getTo() {
        return this.mTo;
    }

    public void setJceRequestManager(JceRequestHelper manager) {
        this.mJceRequestManager = manager;
    }

    /**
     * gpsSpeed arrives as an int and is widened to float, so the formatted speed in the status
     * always ends in ".0".
     */
    public WalkRouteRequest(Poi from, Poi to, int searchType, int adsorbLength, String extraTag, float angle,
            String routeid, String currentRouteId, int direction, boolean multiRoute, int locationAccuracy,
            int gpsSpeed, String apiKey) {
        this.mFrom = from;
        this.mTo = to;
        this.mSearchType = searchType;
        this.mAdsorbLength = adsorbLength;
        this.mExtraTag = extraTag;
        this.mAngle = angle;
        this.mRouteId = routeid;
        this.mCurrentRouteId = currentRouteId;
        this.mDirection = direction;
        this.mMultiRoute = multiRoute;
        this.mLocationAccuracy = locationAccuracy;
        this.mGpsSpeed = gpsSpeed;
        this.mKey = apiKey;
    }
}
