/*
 * Tells a listener whether a stored feedback report was uploaded or failed.
 */
package com.tencent.map.navi.feedback.screen.listener;

public interface UploadCallback {

    void onUploadSucceeded();

    void onUploadFailed();
}
