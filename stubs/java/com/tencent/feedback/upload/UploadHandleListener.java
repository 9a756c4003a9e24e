// Stand-in for the crash/beacon reporting SDK: does nothing (no reports leave the device).
package com.tencent.feedback.upload;

public interface UploadHandleListener {
    void onUploadEnd(int requestKey, int responseKey, long sent, long received, boolean success, String message);

    void onUploadStart(int requestKey);
}
