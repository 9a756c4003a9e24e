// Stand-in for the native NPD library (NpdJNI, the location SDK's road-data downloader): the
// stand-in matcher needs no road data, so it never asks the callback for any.
package com.tencent.map.geolocation.npd;

public final class NpdJNI {
    private static NpdCallback callback;

    private NpdJNI() {
    }

    public interface NpdCallback {
        void netRequest(int regionNumber, byte[] data);
    }

    public static synchronized void NpdSetCallback(NpdCallback cb) {
        callback = cb;
    }

    public static synchronized void NpdRemoveCallback() {
        callback = null;
    }

    public static void NpdOnlineSetResponse(byte[] data) {
    }

    public static void NpdOnlineCancelBlock(int regionNumber) {
    }
}
