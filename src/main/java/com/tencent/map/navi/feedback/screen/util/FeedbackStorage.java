package com.tencent.map.navi.feedback.screen.util;

import android.content.Context;

/**
 * 待提交的反馈：反馈内容（JSON 文本）按 key 存放，待上传的报告记下 key 与附件文件路径。
 */
public class FeedbackStorage {
    private static final String FEEDBACK = "navi_feedback";
    private static final String REPORT = "navi_feedback_report";
    private static final String PENDING_KEY = "pending_key";

    public static String getFeedback(Context context, String key) {
        return PrefsStore.get(context, FEEDBACK, key);
    }

    public static void clearFeedback(Context context, String key) {
        PrefsStore.removeValue(context, FEEDBACK, key);
    }

    public static String getPendingKey(Context context) {
        return PrefsStore.get(context, REPORT, PENDING_KEY);
    }

    public static String getReportFilePath(Context context, String key) {
        return PrefsStore.get(context, REPORT, key);
    }

    public static void clearReport(Context context, String key) {
        PrefsStore.removeValue(context, REPORT, key);
        if (key != null && key.equals(getPendingKey(context))) {
            PrefsStore.removeValue(context, REPORT, PENDING_KEY);
        }
    }
}
