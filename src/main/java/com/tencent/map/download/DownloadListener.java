/*
 * Callbacks that receive the outcome of a download for a url.
 */
package com.tencent.map.download;

public interface DownloadListener {
    void onSuccess(String url, byte[] image);
    void onError(String url, int status);
    void onCancel(String url);
}
