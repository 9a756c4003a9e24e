/*
 * Bridges native NPD route-data requests to the network. init registers this object as the native
 * callback, and each netRequest downloads through NpdDownloadMgr. The reply goes back to native
 * code either as a response or as a block cancel for that region. mLock serializes callback
 * registration, teardown and reply delivery, and the destroy flag drops replies that arrive late.
 */
package com.tencent.map.geolocation.npd;

import location.core.LocationLog;

public class NpdEngine implements NpdJNI.NpdCallback {

    private volatile boolean mIsNpdDestroy;
    private final byte[] mLock = new byte[0];

    private static final String TAG = "NpdEngine";

    public NpdEngine() {
    }

    public void init() {
        LocationLog.d(TAG, "init");
        synchronized (mLock) {
            NpdJNI.NpdSetCallback(this);
        }
    }

    public void setNpdDestroy(boolean destroy) {
        synchronized (mLock) {
            this.mIsNpdDestroy = destroy;
        }
    }

    @Override
    public void netRequest(int regionNumber, byte[] data) {
        NpdDownloadMgr.getInstance().downloadRouteData(data, new NpdResultCallback<NpdResponse>() {
            @Override
            public void onSuccess(NpdResponse response) {
                synchronized (mLock) {
                    // Replies arriving after setNpdDestroy(true) are dropped before reaching
                    // native code; destroy does not set this flag, so callers must set it
                    // themselves.
                    if (mIsNpdDestroy) {
                        return;
                    }
                    if (null != response && response.responseData.length > 0) {
                        LocationLog.d(TAG, "netRequest onSuccess, data length: " + response.responseData.length);
                        NpdJNI.NpdOnlineSetResponse(response.responseData);
                    } else {
                        LocationLog.d(TAG, "netRequest onSuccess, data length: zero");
                        NpdJNI.NpdOnlineCancelBlock(regionNumber);
                    }
                }
            }

            @Override
            public void onFail(String reason) {
                synchronized (mLock) {
                    if (mIsNpdDestroy) {
                        return;
                    }
                    LocationLog.d(TAG, "netRequest onFail");
                    NpdJNI.NpdOnlineCancelBlock(regionNumber);
                }
            }
        });
    }

    /**
     * Removing the callback and shutting the download pool while holding mLock means no reply is
     * delivered while teardown is running.
     */
    public void destroy() {
        LocationLog.d(TAG, "destroy");

        synchronized (mLock) {
            NpdJNI.NpdRemoveCallback();
            NpdDownloadMgr.getInstance().destroy();
        }
    }
}
