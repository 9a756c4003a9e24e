/*
 * Binds the Java side of the txnavengine native library: separate engine families for driving,
 * light, bus, walking and bicycle navigation, plus the Hmm calls. Each nativeInit*Engine call
 * returns a long handle that the caller passes back into that family's setters, getters and
 * destroy call; this class keeps no handle itself. Most inputs cross as byte arrays with an
 * explicit length, or as int arrays of map coordinates. The four public callback methods forward
 * to the listener fields and turn the listener's boolean into 1 or 0.
 */
package com.tencent.map.ama.navigation.data;

public class NavigationJNI {

    /**
     * Each listener field is read only by its matching callback below; while one is null, that
     * callback returns 1 without further work.
     */
    private NavigationListener driveListener;
    private ModeNavigationListener walkListener;
    private ModeNavigationListener bicycleListener;
    private ModeNavigationListener busListener;

    static {
        // A missing or unloadable library is swallowed so the class still loads; the first native
        // call then throws UnsatisfiedLinkError instead.
        try {
            System.loadLibrary("txnavengine");
        } catch (UnsatisfiedLinkError ex) {
        }
    }

    /**
     * The version queries need no engine handle.
     */
    public native long nativeGetVersionCode();
    public native String nativeGetVersionName();

    // drive nav api
    /** init engine and navigation handler */
    public native long nativeInitEngine(String dataPath);

    public native long nativeSetMatchEngine(long drivingEngineHandleValue, long matchEngineHandleValue);
    public native void nativeSetEstrella(long drivingEngineHandleValue, byte[] param, int length);
    public native void nativeSetZeroNetwork(long drivingEngineHandleValue, byte[] param, int length);
    public native void nativeSetConflictReason(long drivingEngineHandleValue, byte[] param, int length);
    public native void nativeSetNaviMode(long drivingEngineHandleValue, byte[] param, int length);
    /**
     * Some setters return an int result from the engine and others return nothing; the meaning of
     * that int is decided on the native side.
     */
    public native int nativeSetRoute(long drivingEngineHandleValue, byte[] data, int len);
    /**
     * The trailing byte[] and int[] are passed by reference, so the native side can write results
     * into them for the caller to read after the call.
     */
    public native void nativeSetMatchedPoint(long drivingEngineHandleValue, byte[] data, int dataLen, byte[] tmp, int[] tmp2);
    public native void nativeSetGPSPoint(long drivingEngineHandleValue, byte[] GPSPointInfo, int GPSPointInfoLen,
                                         byte[] tmp, int[] tmp2);
    public native int nativeSetRecommendedParkingInfo(long drivingEngineHandleValue, byte[] recommendData, int length);
    public native void nativeClearRecommendedParkingInfo(long drivingEngineHandleValue);

    public native void nativeSetGPSPointNoGpsAngle(long drivingEngineHandleValue, byte[] GPSPointInfo, int GPSPointInfoLen,
                                                   byte[] tmp, int[] tmp2);
    public native void nativeSetTrafficStatus(long drivingEngineHandleValue, byte[] info, int infoLen);
    public native int nativeSetNavData(long drivingEngineHandleValue, byte[] data, int dataLen, byte[] tmp,
                                       int tmpLen);
    public native int nativeSetTollFee(long drivingEngineHandleValue, byte[] tollfee, int tollfeeLen);
    public native void nativeSetRoutesEta(long drivingEngineHandleValue, byte[] eta, int etaLen);
    public native void nativeUpdateRoute(long drivingEngineHandleValue, byte[] data, int dataLen, byte[] tmp,
                                         int tmpLen);
    public native int nativeAddNewRoutes(long drivingEngineHandleValue, byte[] data, int dataLen, byte[] tmp,
                                         int tmpLen);
    public native void nativeDeleteAllCandidateRoute(long drivingEngineHandleValue);

    @Deprecated
    public native void nativeDeleteRoute(long drivingEngineHandleValue, byte[] data, int dataLen);

    public native void nativeSetETA(long drivingEngineHandleValue, byte[] info, int infoLen);
    public native void nativeSetWeather(long drivingEngineHandleValue, byte[] info, int infoLen);
    public native void nativeForceReflux(long drivingEngineHandleValue);
    public native void nativeSetFencePoints(long drivingEngineHandleValue, byte[] info, int infoLen);
    /**
     * This is the counterpart to nativeInitEngine for the driving handle.
     */
    public native void nativeDestroyEngine(long handleValue);
    public native int nativeGetTunnelInsState(long drivingEngineHandleValue);
    public native int nativeGetDistanceToRouteEnd(long drivingEngineHandleValue, byte[] bytes, int length);
    public native int nativeGetDistanceToBegin(long drivingEngineHandleValue, byte[] info, int len);
    public native void nativeGetRemainRedLights(long drivingEngineHandleValue, byte[] buffer, int[] ints);

    public native void nativeSetFirstMapPoint(long handleValue, byte[] data, int len);

    public native void nativeSetForbiddenActions(long handleValue, int forbiddenActionMask);
    /**
     * mapPoint and trafficList are byte buffers and ints is an int array; like the GPS setters,
     * these arrays can be filled by the native side.
     */
    public native int nativeGetTrafficStatus(long handleValue, byte[] mapPoint, int type, byte[] trafficList, int[] ints);

    /**
     * Returns 1 when there is no listener and otherwise 1 or 0 from the listener's answer; the
     * handle arrives as an int although the init calls return a long.
     */
    public int driveCallback(int handleValue, byte[] basePointSet, int basePointSetLen) {
        if (driveListener == null) {
            return 1;
        }
        return driveListener.onEvent(handleValue, basePointSet, basePointSetLen) ? 1 : 0;
    }

    // light nav api
    public synchronized native long nativeInitLightEngine();
    /**
     * The light-engine methods are synchronized on this instance, so two threads sharing one
     * NavigationJNI cannot enter them, or the synchronized bus methods, at the same time; the
     * drive, walk and bicycle calls have no such lock.
     */
    public synchronized native void nativeDestroyLightEngine(long longValue);
    /**
     * Here coordinates go as flat int arrays rather than as serialized bytes like the drive
     * setters.
     */
    public synchronized native int nativeSetLightData(long handleValue, int[] mapPoints, int[] walkLinks, int linksLength);
    public synchronized native void nativeSetLightGPSTolerantRadius(long handleValue, int tolerantRadius);
    public synchronized native boolean nativeSetLightGPSPoint(long handleValue, byte[] GPSPoint, byte[] tmp);
    public synchronized native void nativeSetLightFencePoints(long handleValue, int[] fenceMapPoints, int[] splitLengths, int length);
    public synchronized native void nativeSetLightUsingHeading(long handleValue, boolean usingHeading);
    public synchronized native int nativeGetLightDistanceOfA2BInRoute(long handleValue, int startType, int endType, int startTime,
                                                         int endTime, int driveDistance, int walkDistance);
    public synchronized native int nativeGetLightDistanceToPoint(long handleValue, byte[] gpsPointInfo, int gpsPointInfoLength, int status, int tripIndex);

    // bus nav api
    public synchronized native long nativeInitBusEngine();
    public synchronized native void nativeDestroyBusEngine(long handleValue);
    /**
     * busNodes, usedNodes and extraInfos are arrays of byte arrays, and busNodes and usedNodes are
     * each followed by their count.
     */
    public synchronized native void nativeSetBusData(long handleValue, int[] mapPoints, int[] pointTimes, int rawPointCount,
                                        byte[][] busNodes, int busNodeCount, byte[][] usedNodes,
                                        int usedNodeCount, byte[][] extraInfos, int pointNum);
    public synchronized native void nativeSetBusGPSTolerantRadius(long handleValue, int radius);
    public synchronized native void nativeSetBusGPSPoint(long handleValue, byte[] gpsPointData, byte[] tmp, int tmpLength);

    /**
     * This has the same contract as driveCallback: 1 when busListener is null, and otherwise the
     * listener's boolean as 1 or 0; the int and String arguments are forwarded unchanged.
     */
    public int busCallback(int handleValue, int arg1, String arg2, byte[] basePointSet) {
        if (busListener == null) {
            return 1;
        }
        return busListener.onEvent(handleValue, arg1, arg2, basePointSet) ? 1 : 0;
    }

    // walk nav api
    public native long nativeInitWalkEngine();
    public native void nativeSetWalkGPSPoint(long handleValue, byte[] GPSPoint, byte[] tmp, byte[] isFreeFollow, int length);
    public native void nativeDestroyWalkEngine(long longValue);
    public native void nativeSetWalkUsingHeading(long handleValue, boolean usingHeading);
    public native void nativeWalkForceReflux(long handleValue);
    public native void nativeSetWalkFencePoints(long handleValue, int[] fenceMapPoints, int[] splitLengths, int length);
    /**
     * The last four ints give a left-top and a right-bottom corner as x and y values.
     */
    public native int nativeSetWalkData(long handleValue, int[] mapPoints, int[] walkLinks, int linksLength,
                                        byte[][] startGates, int startGateCount, byte[][] endGates,
                                        int endGateCount, byte[][] walkNodes, int walkNodesLength,
                                        int leftTopX, int leftTopY, int rightBtmX, int rightBtmY);
    /**
     * Unlike the drive version, the walk and bicycle distance-to-begin calls take only the handle.
     */
    public native int nativeGetWalkDistanceToBegin(long handleValue);
    public native int nativeGetWalkDistanceToPoint(long handleValue, byte[] POIPoint, int length, int startGateID,
                                                  int endGateID);
    @Deprecated
    public native void nativeSetWalkGPSTolerantRadius(long handleValue, int tolerantRadius);
    /**
     * This mirrors busCallback for walkListener; the handle parameter is named longValue but is an
     * int.
     */
    public int walkCallback(int longValue, int arg1, String arg2, byte[] basePointSet) {
        if (walkListener == null) {
            return 1;
        }
        return walkListener.onEvent(longValue, arg1, arg2, basePointSet) ? 1 : 0;
    }

    // bicycle nav api
    public native long nativeInitBicycleEngine(byte[] naviParams, boolean usingSacpTag);
    public native void nativeDestroyBicycleEngine(long handleValue);
    public native void nativeBicycleForceReflux(long handleValue);
    public native void nativeSetBicycleUsingHeading(long handleValue, boolean usingHeading);
    public native void nativeSetBicycleGPSPoint(long handleValue, byte[] GPSPoint, byte[] tmp, byte[] isFreeFollow, int length);
    public native int nativeGetBicycleDistanceToPoint(long handleValue, byte[] entriId, int status, int startGateID, int endGateID);
    public native int nativeGetBicycleDistanceToBegin(long handleValue);
    @Deprecated
    public native void nativeSetBicycleGPSTolerantRadius(long handleValue, int tolerantRadius);
    public native void nativeSetBicycleFencePoints(long handleValue, int[] fenceMapPoints, int[] splitLengths, int length);
    /**
     * This has the same shape as nativeSetWalkData without the node arrays, with extraInfos and
     * extraInfoCount added after the corner values.
     */
    public native int nativeSetBicycleData(long handleValue, int[] mapPoints, int[] walkLinks, int linksLength,
                                           byte[][] startGates, int startGateCount, byte[][] endGates,
                                           int endGateCount, int leftTopX, int leftTopY, int rightBtmX,
                                           int rightBtmY, byte[][] extraInfos, int extraInfoCount);
    /**
     * This mirrors busCallback for bicycleListener.
     */
    public int bicycleCallback(int longValue, int arg1, String arg2, byte[] basePointSet) {
        if (bicycleListener == null) {
            return 1;
        }
        return bicycleListener.onEvent(longValue, arg1, arg2, basePointSet) ? 1 : 0;
    }

    // hmm
    public native boolean nativeInitHmm(long matchEngine, long locEngine, String markerPath);
    /**
     * Resume and pause take a single engine handle, while nativeInitHmm takes two handles and a
     * path and reports success as a boolean.
     */
    public native void nativeResumeHmm(long paramEngine);
    public native void nativePauseHmm(long paramEngine);
}
