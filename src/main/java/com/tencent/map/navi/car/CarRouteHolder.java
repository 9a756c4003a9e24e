/*
 * Keeps the route list of one navigation session, the id of the selected route and the ids dropped
 * by retainSelectedRoute, and announces changes through one dispatcher shared by all holders.
 * Reads and edits of the route list and selection run under the static lockObj, so every holder in
 * the process serializes on the same lock. addRoutes, removeRoute, removeOtherRoutes and
 * selectRoute also post a session event tagged with navSessionId. The dispatcher passes it to
 * SessionMessenger, and handleSessionMessage later hands it to the listeners registered under that
 * session id. No event is posted until some caller has created the dispatcher through
 * getDispatcher.
 */
package com.tencent.map.navi.car;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.util.StringUtils;
import com.tencent.map.search.car.RouteSearchResult;

import java.util.ArrayList;
import java.util.List;

public class CarRouteHolder {

    public String navSessionId;
    public String sessionIdV2;
    public ArrayList<Route> routes;
    /**
     * Filled only by retainSelectedRoute, which replaces it on each call with the ids it dropped;
     * it stays null until then.
     */
    public ArrayList<String> removedRouteIds;
    /**
     * Set by the constructor and changed only by selectRoute and selectRouteId when the id exists
     * in routes. Several lookups call equals on it, so it has to be non-null before
     * getSelectedRoute or retainSelectedRoute run.
     */
    public String selectedRouteId;
    /**
     * Static, so one lock guards the route list and selection of every holder and also the
     * one-time creation of the dispatcher. The zero-length array serves only as a monitor.
     */
    protected static final byte[] lockObj = new byte[0];
    /**
     * Shared by all holders and created lazily in getDispatcher. It is volatile so that a thread
     * skipping the synchronized block still sees a fully built instance.
     */
    protected static volatile RouteEventDispatcher dispatcher;

    /**
     * Double-checked locking: the outer null test avoids locking once the dispatcher exists, and
     * the inner test stops two threads that both saw null from each building one. Because
     * RouteEventDispatcher is an inner class, the instance stays bound to the holder whose call
     * created it.
     */
    public RouteEventDispatcher getDispatcher() {
        if (dispatcher == null) {
            synchronized (lockObj) {
                if (dispatcher == null) {
                    dispatcher = new RouteEventDispatcher();
                }
            }
        }
        return dispatcher;
    }

    /**
     * Keeps the search result's routes list by reference. addRoutes and the removals edit that
     * same list in place until selectRoute or retainSelectedRoute swap in a new one.
     */
    public CarRouteHolder(RouteSearchResult searchResult, String selectedRouteId) {
        this.navSessionId = searchResult.navSessionId;
        this.sessionIdV2 = searchResult.naviSessionIdV2;
        this.routes = searchResult.routes;
        this.selectedRouteId = selectedRouteId;
    }

    /**
     * Null or empty ids are ignored. The change event carries the new id both as data and as its
     * session tag, so only listeners registered under the new id receive it.
     */
    public void setNavSessionId(String updatedSessionId){
        if(StringUtils.isEmpty(updatedSessionId)){
            return;
        }
        navSessionId = updatedSessionId;
        if(dispatcher != null){
            dispatcher.handleSessionEvent(RouteEventDispatcher.EVENT_SESSION_ID_CHANGED, updatedSessionId, updatedSessionId);
        }

    }

    /**
     * Posts the given ids wrapped in a StringListWrapper. Like every notify path here, it does
     * nothing when no dispatcher has been created yet.
     */
    public void notifyRouteIds(ArrayList<String> allRouteIds){
        if(dispatcher !=null){
            dispatcher.handleSessionEvent(RouteEventDispatcher.EVENT_ROUTE_IDS, new SessionMessenger.StringListWrapper(allRouteIds), navSessionId);
        }
    }

    public void notifyRouteRemoved(String removedRouteId){
        if(dispatcher !=null){
            dispatcher.handleSessionEvent(RouteEventDispatcher.EVENT_REMOVE_ROUTES, removedRouteId, navSessionId);
        }
    }

    /**
     * Linear search by id. Returns null when routes is null or when no route carries
     * selectedRouteId.
     */
    public Route getSelectedRoute() {
        synchronized (lockObj) {
            if (routes == null) {
                return null;
            }
            for (Route route : routes) {
                if (selectedRouteId.equals(route.getRouteId())) {
                    return route;
                }
            }
            return null;
        }
    }

    /**
     * Always returns a one-element list; the element is null when getSelectedRoute finds nothing.
     */
    public ArrayList<Route> getSelectedRouteList(){
        synchronized (lockObj) {
            ArrayList<Route> list = new ArrayList<>();
            list.add(getSelectedRoute());
           return list;
        }
    }

    public String getSelectedRouteId() {
        synchronized (lockObj) {
            return selectedRouteId;
        }
    }

    /**
     * Returns a copy taken under the lock, so later edits to routes do not show in it.
     */
    public ArrayList<Route> getRoutes() {
        synchronized (lockObj) {
            return new ArrayList<>(routes);
        }
    }

    /**
     * Unlike getOtherRouteIds, this returns null instead of an empty list when only the selected
     * route remains. Example: routes A, B, C with B selected gives [A, C].
     */
    public ArrayList<Route> getOtherRoutes() {
        synchronized (lockObj) {
            if (routes == null || selectedRouteId == null) {
                return null;
            }
            ArrayList<Route> removedRoutes = new ArrayList<>(5);
            for (Route route : routes) {
                if (!selectedRouteId.equals(route.getRouteId())) {
                    removedRoutes.add(route);
                }
            }
            return removedRoutes.isEmpty() ? null : removedRoutes;
        }
    }

    /**
     * Returns the first route in list order whose id equals routeId, or null.
     */
    public Route getRouteById(String routeId) {
        synchronized (lockObj) {
            if (routes == null) {
                return null;
            }
            for (Route route : routes) {
                if (routeId.equals(route.getRouteId())) {
                    return route;
                }
            }
            return null;
        }
    }

    /**
     * Appends under the lock, then posts outside it. The payload lists every non-selected id, not
     * only the added ones: with A selected and B already held, adding C announces [B, C]. It is an
     * AddedRouteIds so that the delayed delivery can check whether the holder still has one of
     * them.
     */
    public void addRoutes(ArrayList<Route> addRoutes) {
        synchronized (lockObj) {
            if (addRoutes != null) {
                routes.addAll(addRoutes);
            }
        }
        if (addRoutes != null) {
            if (null != dispatcher) {
                dispatcher.handleSessionEvent(RouteEventDispatcher.EVENT_ADD_ROUTES, new AddedRouteIds(getOtherRouteIds()), navSessionId);
            }
        }
    }

    /**
     * Posts the remove event only when a route with that id was actually taken out.
     */
    public boolean removeRoute(String routeId) {
        boolean removed = removeRouteById(routeId);
        if (removed && null != dispatcher) {
            dispatcher.handleSessionEvent(RouteEventDispatcher.EVENT_REMOVE_ROUTES, routeId, navSessionId);
        }
        return removed;
    }

    /**
     * Returns false without posting when getOtherRouteIds yields null, meaning there is no
     * selection or no routes. Remove events for each other id are posted before the list is
     * trimmed, and an empty id list still returns true.
     */
    public boolean removeOtherRoutes() {
        ArrayList<String> otherRouteIds = getOtherRouteIds();
        if (otherRouteIds == null) {
            return false;
        }
        for (String removedRouteId : otherRouteIds) {
            if (dispatcher != null) {
                dispatcher.handleSessionEvent(RouteEventDispatcher.EVENT_REMOVE_ROUTES, removedRouteId, navSessionId);
            }
        }

        synchronized (lockObj) {
            if (selectedRouteId == null) {
                return false;
            }

            // Walking backwards keeps the indices of not-yet-visited routes valid after each
            // remove(i).
            for (int i = routes.size() - 1; i >= 0; i--) {
                Route route = routes.get(i);
                if (!selectedRouteId.equals(route.getRouteId())) {
                    routes.remove(i);
                }
            }
        }
        return true;
    }

    /**
     * Builds the new list in one pass. The target route is kept; a route whose id is in
     * addRoutesList is dropped and its id appended to the caller's removeRoutesList; any other
     * route is kept. Example: routes [A, B, C], selecting C with addRoutesList [B] gives routes
     * [A, C] and appends B. Routes and selection change only if the target exists, but
     * removeRoutesList is appended to in either case.
     */
    public boolean selectRoute(String routeId, ArrayList<String> addRoutesList, ArrayList<String> removeRoutesList) {
        synchronized (lockObj) {
            ArrayList<Route> newRoutes = new ArrayList<>(5);
            boolean routeExist = false;
            //直接遍历，注意i的值
            for (int i = 0; i < routes.size(); i++) {
                Route route = routes.get(i);
                // The target is matched first, so it is kept even when its id also appears in
                // addRoutesList.
                if (route.getRouteId().equals(routeId)) {
                    routeExist = true;
                    newRoutes.add(route);
                } else if(addRoutesList.contains(route.getRouteId())){
                    removeRoutesList.add(route.getRouteId());
                } else {
                    newRoutes.add(route);
                }
            }

            if (routeExist) {
                routes = newRoutes;
                selectedRouteId = routeId;

                if (null != dispatcher) {
                    // The payload is the whole removeRoutesList, including any ids the caller put
                    // in before the call.
                    dispatcher.handleSessionEvent(RouteEventDispatcher.EVENT_SELECT_ROUTE, new SessionMessenger.StringListWrapper(removeRoutesList), navSessionId);
                }
            }
            return routeExist;
        }
    }

    /**
     * Changes only the selection, and only when the id is present. Routes stay untouched and no
     * event is posted.
     */
    public boolean selectRouteId(String routeId) {
        synchronized (lockObj) {
            boolean routeExist = false;
            for (int i = 0; i < routes.size(); i++) {
                Route route = routes.get(i);
                if (route.getRouteId().equals(routeId)) {
                    routeExist = true;
                    break;
                }
            }
            if (routeExist) {
                selectedRouteId = routeId;
            }
            return routeExist;
        }
    }

    /**
     * Keeps only the routes matching selectedRouteId and stores the other ids in removedRouteIds,
     * replacing any earlier value. No event is posted, and if no route matches, routes becomes
     * empty.
     */
    public void retainSelectedRoute() {
        synchronized (lockObj) {
            ArrayList<String> removeRoutesList = new ArrayList<>(4);
            ArrayList<Route> newRoutes = new ArrayList<>(5);
            for (Route route : routes) {
                if (selectedRouteId.equals(route.getRouteId())) {
                    newRoutes.add(route);
                }else{
                    removeRoutesList.add(route.getRouteId());
                }
            }
            routes = newRoutes;
            removedRouteIds = removeRoutesList;
        }
    }

    /**
     * Returns the ids in list order in a new list; duplicates are kept.
     */
    public ArrayList<String> getRouteIds() {
        synchronized (lockObj) {
            ArrayList<String> ids = new ArrayList<>(5);
            for (Route route : routes) {
                ids.add(route.getRouteId());
            }
            return ids;
        }
    }

    /**
     * Returns null when nothing is selected (null or empty id) or routes is null. Otherwise it
     * returns a new list of every other id, possibly empty. removeOtherRoutes relies on the null
     * to return false.
     */
    public ArrayList<String> getOtherRouteIds() {
        synchronized (lockObj) {
            if (selectedRouteId == null || selectedRouteId.isEmpty() || routes == null) {
                return null;
            }
            ArrayList<String> ids = new ArrayList<>(4);
            for (Route route : routes) {
                if (!selectedRouteId.equals(route.getRouteId())) {
                    ids.add(route.getRouteId());
                }
            }
            return ids;
        }
    }

    /**
     * Null or empty stayRouteIds leaves the list untouched rather than clearing it. Only
     * non-selected routes are candidates, so the selected one always stays, and no events are
     * posted. The nested lock in removeRouteById does not block because Java monitors are
     * reentrant.
     */
    public void removeRoutesExcept(ArrayList<String> stayRouteIds) {
        synchronized (lockObj) {
            if (stayRouteIds == null || stayRouteIds.isEmpty()) {
                return;
            }
            ArrayList<String> otherRouteIds = getOtherRouteIds();
            if (otherRouteIds != null) {
                for (String routeId : otherRouteIds) {
                    if (!stayRouteIds.contains(routeId)) {
                        removeRouteById(routeId);
                    }
                }
            }
        }
    }

    /**
     * Scans from the end and removes only the first match found there, which is the last route
     * with that id. Null or empty ids return false.
     */
    private boolean removeRouteById(String routeId) {
        synchronized (lockObj) {
            boolean removed = false;
            if (routeId == null || routeId.isEmpty()) {
                return removed;
            }

            for (int i = routes.size() - 1; i >= 0; i--) {
                Route route = routes.get(i);
                if (routeId.equals(route.getRouteId())) {
                    removed = routes.remove(i) != null;
                    return removed;
                }
            }
            return removed;
        }
    }

    /**
     * 判断newIds是否属于oldIds中某个id
     */
    private static boolean containsAny(ArrayList<String> oldIds, ArrayList<String> newIds){
        // Returns false if either list is null or empty. Example: oldIds [A, B] and newIds [C, B]
        // return true on B.
        if(oldIds!=null && newIds !=null && !oldIds.isEmpty() && !newIds.isEmpty()) {
            for (String item : newIds) {
                if (oldIds.contains(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Ids announced by an add-route event, tied to the holder that sent them.
     */
    class AddedRouteIds extends SessionMessenger.StringListWrapper {
        AddedRouteIds(ArrayList<String> items) {
            super(items);
        }

        /**
         * Reads the enclosing holder's ids at call time, so handleSessionMessage sees the list as
         * it is at delivery rather than at posting.
         */
        ArrayList<String> getHeldRouteIds() {
            return CarRouteHolder.this.getRouteIds();
        }
    }

    /**
     * listeners and listenerSessionIds are parallel lists: entry i of one belongs with entry i of
     * the other, and every add and remove touches both at the same index.
     */
    public class RouteEventDispatcher extends SessionMessenger {
        /**
         * These are the message types passed to handleSessionEvent and checked again in
         * handleSessionMessage; any other value is never delivered.
         */
        public static final int EVENT_ADD_ROUTES = 0;
        public static final int EVENT_ROUTE_IDS = 1;
        public static final int EVENT_SELECT_ROUTE = 2;
        public static final int EVENT_REMOVE_ROUTES = 3;
        public static final int EVENT_SESSION_ID_CHANGED = 4;
        private final List<ResultCallback> listeners = new ArrayList<>();
        private final List<String> listenerSessionIds= new ArrayList<>();

        /**
         * Tags the listener with the navSessionId of the holder this dispatcher is bound to, read
         * at registration; later id changes do not retag it. Adding the same listener twice gives
         * two entries.
         */
        public void addListener(ResultCallback listener) {
            listeners.add(listener);
            listenerSessionIds.add(navSessionId);
        }

        /**
         * Removes only the first entry for the listener together with its tag, which keeps the two
         * lists aligned.
         */
        public void removeListener(ResultCallback listener) {
            int index = listeners.indexOf(listener);
            if (index >= 0) {
                listeners.remove(index);
                listenerSessionIds.remove(index);
            }
        }

        /**
         * Added-route events are delivered with a delay, all others right away.
         */
        @Override
        void handleSessionEvent(int eventType, Object eventData, String sessionId) {
            if(eventType == EVENT_ADD_ROUTES){
                sendMessageDelayed(eventType, eventData, sessionId, 3000);
                return;
            }
            sendMessage(eventType, eventData, sessionId);
        }

        /**
         * Notifies the listeners registered under the given session; added-route events only
         * when one of their ids is still held.
         */
        @Override
        void handleSessionMessage(int msgType, Object result, String sessionId) {

            // If the parallel lists are out of step, nothing is delivered.
            if(listeners.size() != listenerSessionIds.size()){
                return;
            }

            boolean canNotify = true;

            switch (msgType){
                case EVENT_ADD_ROUTES:
                    // Delivered only if an announced id is still held at delivery time by the holder
                    // that announced it. If all of them were removed during the delay, the event is
                    // suppressed.
                    if(!(result instanceof AddedRouteIds) || !containsAny(((AddedRouteIds)result).getHeldRouteIds(), ((AddedRouteIds)result).items)){
                        canNotify = false;
                    }
                    break;
                case EVENT_ROUTE_IDS:
                case EVENT_REMOVE_ROUTES:
                case EVENT_SELECT_ROUTE:
                case EVENT_SESSION_ID_CHANGED:
                    break;
                // Message types not listed above are dropped.
                default:
                    canNotify = false;
            }

            if(!canNotify){
                return;
            }
            // Delivers to every listener whose recorded session id equals the message's tag, in
            // registration order.
            for (int i = 0; i < listeners.size(); i++) {
                if(listenerSessionIds.get(i).equals(sessionId)){
                    listeners.get(i).onResult(msgType, result);
                }
            }
        }
    }
}
