package com.tencent.could.component.common.eventreport.utils;

import android.util.Log;

import com.tencent.could.component.common.net.ResponseListener;

/**
 * 错误上报的结果只记日志
 */
public class ReportResponseListener implements ResponseListener {

    /**
     * Both outcomes only go to logcat under the tag ErrorReport.
     */
    @Override
    public void onResponse(String response) {
        Log.d("ErrorReport", "report response: " + response);
    }

    @Override
    public void onFailure(String error) {
        Log.d("ErrorReport", "report failed: " + error);
    }
}
