/*
 * Holds the parameters of one ride route search and serializes them into a request package. The
 * searcher constructs it, injects the shared JceRequestHelper, and later calls getUrl and
 * toByteArray. toByteArray calls packageRequest to build the WalkRouteReq body, wraps it in a
 * package under the cycle or electric-cycle command, and attaches the API key as a tag.
 */
package com.tencent.map.search.ride;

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
import com.tencent.map.util.NetUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 *  电子车 路线搜索 请求
 *
 */
public class RideRouteRequest implements RouteSearchParam {
    private Poi mFrom;
    private Poi mTo;
    private String mKey;
    private String routeId;
    private String currentRouteId;
    private int searchFlag;
    private float mAngle;
    private int yawAngle;
    private int adsorbLength;
    private boolean mMultiRoute;
    private String extraInfo;
    private float mGpsSpeed;
    private int mLocationAccuracy;
    private JceRequestHelper mJceRequestManager;
    /**
     * A value of 1 selects the electric-cycle command in toByteArray; any other value selects the
     * plain cycle command.
     */
    private int mType;

    /**
     * Stores its arguments without checking them. The int speed is widened to float, so 12 later
     * prints as "12.0". apikey must be non-null before toByteArray runs, because that method calls
     * getBytes on it.
     */
    public RideRouteRequest(Poi from, Poi to, int flag, int adsorbLength,
                            String entity, float angle, String routeId, String currentRouteId, int yawAngle,
                            boolean mbMulti, int accuracy, int speed, String apikey, int type) {
        this.mFrom = from;
        this.mTo = to;
        this.searchFlag = flag;
        this.adsorbLength = adsorbLength;
        this.extraInfo = entity;
        this.mAngle = angle;
        this.routeId = routeId;
        this.currentRouteId = currentRouteId;
        this.yawAngle = yawAngle;
        this.mMultiRoute = mbMulti;
        this.mLocationAccuracy = accuracy;
        this.mGpsSpeed = speed;
        this.mKey = apikey;
        this.mType = type;
    }

    @Override
    public String getUrl() throws Error {
        return NavUrls.walkUrl;
    }

    @Override
    public byte[] toByteArray(Context ctx) throws RouteSearchDataException {
        // Returns null rather than throwing when setJceRequestManager has not been called, so that
        // call must come first.
        if (mJceRequestManager == null) {
            return null;
        }

        WalkRouteReq walkRouteReq = (WalkRouteReq) packageRequest(ctx);
        MAP_COMMON_CMD type = MAP_COMMON_CMD.ROUTE_CYCLE;
        if (mType == 1) {
            type = MAP_COMMON_CMD.ROUTE_ELECCYCLE;
        }

        Package requestPackage = mJceRequestManager.buildPackage(38, type.toString(), walkRouteReq);

        Tag searchTag = new Tag();
        searchTag.setKey("apikey");
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        searchTag.setValue(mKey.getBytes());
        requestPackage.vTag = new ArrayList<Tag>();
        requestPackage.vTag.add(searchTag);

        return requestPackage.toByteArray("UTF-8");
    }

    public JceStruct packageRequest(Context ctx) throws RouteSearchDataException {
        WalkRouteReq mRequest = new WalkRouteReq();
        mRequest.start = new SimplePOIRequestInfo();

        // A missing from Poi or point leaves start with no point or uid, and the request is still
        // built.
        if (mFrom != null && mFrom.point != null) {
            // Longitude is passed before latitude, both in E6 integer units.
            mRequest.start.point = new Point(mFrom.point.getLongitudeE6(), mFrom.point.getLatitudeE6());
            mRequest.start.uid = mFrom.uid;
        }
        mRequest.dest = new SimplePOIRequestInfo();
        // Same rule as the start: a missing destination point leaves dest empty.
        if (mTo != null && mTo.point != null) {
            mRequest.dest.point = new Point(mTo.point.getLongitudeE6(), mTo.point.getLatitudeE6());
            mRequest.dest.uid = mTo.uid;
        }

        // A non-empty routeId marks the request with reason "ph"; a null or empty routeId gives an
        // empty reason.
        if (!TextUtils.isEmpty(routeId)) {
            mRequest.reason = "ph";
        } else {
            mRequest.reason = "";
        }
        mRequest.mt = mMultiRoute ? 1 : 0;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // Joins accuracy, network type and speed with "$$". Accuracy 10 and speed 12.34 give
        // "10$$<network>$$12.3", because the "0.0" pattern keeps one decimal.
        mRequest.status = mLocationAccuracy + "$$" + NetUtil.getNetworkType(ctx) + "$$" + decimalFormat.format(mGpsSpeed);
        mRequest.bNeedUrl = true;
        mRequest.routeid = routeId;
        mRequest.now_routeid = currentRouteId;
        mRequest.yawp = yawAngle;
        mRequest.adsorb_len = adsorbLength;

        return mRequest;
    }

    @Override
    public Poi getFrom() {
        return mFrom;
    }

    @Override
    public Poi getTo() {
        return mTo;
    }

    public void setJceRequestManager(JceRequestHelper requestManager) {
        mJceRequestManager = requestManager;
    }

}
