/*
 * Turns route-change results into reporting events. onResult dispatches on a type code: 1 reports
 * added route ids, 2 reports removed ones, 4 remembers the current session id, and 3 reports a
 * session-level removal. Each event is built with RouteEventBuilder, which carries the remembered
 * session id, and is handed to BeaconHelper.sendBackupRouteEvent. Until a type 4 result arrives,
 * events carry a null session id.
 */
package com.tencent.map.navi.base.backup;

import android.content.Context;

import com.tencent.map.navi.base.BeaconNaviBase;
import com.tencent.map.navi.beacon.BeaconHelper;
import com.tencent.map.navi.car.SessionMessenger.StringListWrapper;
import com.tencent.map.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class BackupRouteHandler extends BeaconNaviBase {

    private String sessionId;

    /**
     * Beacon setup runs on construction, so events can be sent at once.
     */
    public BackupRouteHandler(Context context) {
        super.initBeacon(context);
    }

    /**
     * Only RouteEventBuilder instances are sent; any other value is silently dropped.
     */
    public <T> void sendEvent(T beacon) {
        if (beacon instanceof RouteEventBuilder) {
            RouteEventBuilder builder = (RouteEventBuilder) beacon;
            BeaconHelper.sendBackupRouteEvent(builder);
        }
    }

    @Override
    public void onResult(int type, Object object) {
        // Results whose payload has an unexpected type, and unknown type codes, are ignored.
        switch (type) {
            case 1:
                if (object instanceof StringListWrapper) {
                    ArrayList<String> routes = ((StringListWrapper)object).items;
                    sendRoutesAdded(routes);
                }
                break;
            case 2:
                if (object instanceof StringListWrapper) {
                    ArrayList<String> routes = ((StringListWrapper)object).items;
                    sendRoutesRemoved(routes);
                }
                break;
            case 4:
                if (object instanceof String) {
                    sessionId = (String) object;
                }
                break;
            case 3:
                if (object instanceof String) {
                    sendSessionEvent((String)object);
                }
                break;
        }
    }

    /**
     * One type 0 event per added route id; empty or null lists send nothing.
     */
    private void sendRoutesAdded(ArrayList<String> routes) {
        if (routes == null || routes.isEmpty()) {
            return;
        }
        // Read once, so every event in this batch carries the same session id.
        final String sessionId = this.sessionId;
        for (String routeId : routes) {
            RouteEventBuilder builder = RouteEventBuilder.create()
                    .setSessionId(sessionId)
                    .setType(0)
                    .setRouteId(routeId);
            sendEvent(builder);
        }
    }

    /**
     * The incoming string is sent as the route id, while the session field holds the remembered
     * session id. The event is type 1 with delete type 1, which sets it apart from per-route
     * removals.
     */
    private void sendSessionEvent(String sessionId) {
        if (StringUtils.isEmpty(sessionId)) return;
        final String sid = this.sessionId;
        RouteEventBuilder builder = RouteEventBuilder.create()
                .setSessionId(sid)
                .setType(1)
                .setRouteId(sessionId)
                .setDeleteType(1);
        sendEvent(builder);
    }

    /**
     * One type 1 event with delete type 0 per removed route id; empty or null lists send nothing.
     */
    private void sendRoutesRemoved(ArrayList<String> routes) {
        if (routes == null || routes.isEmpty()) {
            return;
        }
        String sessionId = this.sessionId;
        for (String routeId : routes) {
            RouteEventBuilder builder = RouteEventBuilder.create()
                    .setSessionId(sessionId)
                    .setType(1)
                    .setRouteId(routeId)
                    .setDeleteType(0);
            sendEvent(builder);
        }
    }

    /**
     * Fluent holder for one event's fields. The private constructor means instances come only from
     * create(). Unset fields stay at 0 or null.
     */
    public static class RouteEventBuilder {

        private int      type;
        private String   routeID;
        private String   sessionId;
        private int      deleteType;

        private RouteEventBuilder() {
        }

        /**
         * Null ids are put into the map as null values, since HashMap allows them.
         */
        public HashMap<String, String> toParams() {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", type + "");
            params.put("routeid", routeID);
            params.put("sessionID", sessionId);
            // the delete type is only reported for non-zero event types
            if (type != 0) {
                params.put("deleteType", deleteType + "");
            }
            return params;
        }

        public static RouteEventBuilder create() {
            return new RouteEventBuilder();
        }

        public RouteEventBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public RouteEventBuilder setRouteId(String routeID) {
            this.routeID = routeID;
            return this;
        }

        public RouteEventBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public RouteEventBuilder setDeleteType(int deleteType) {
            this.deleteType = deleteType;
            return this;
        }

        public int getType() {
            return type;
        }

        public String getRouteID() {
            return routeID;
        }

        public String getSessionId() {
            return sessionId;
        }

        public int getDeleteType() {
            return deleteType;
        }
    }

}
