/*
 * Loads a stored feedback JSON string by its key from FeedbackStorage, posts it as
 * application/json to the submit endpoint, and reports the outcome to the listener. Success needs
 * both a successful NetResult and a response body containing the text "success". If the stored
 * string does not parse as JSON, the error is logged, the stored entry is removed, and the
 * listener is not called. The network reply arrives asynchronously through the NetManager
 * callback.
 */
package com.tencent.map.navi.feedback.screen.net;

import android.content.Context;
import android.util.Log;

import com.tencent.map.navi.feedback.screen.util.FeedbackStorage;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.navi.support.net.NetBuilder;
import com.tencent.map.navi.support.net.NetManager;
import com.tencent.map.navi.support.net.NetResult;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackSubmitter {
    private Context mContext;
    private FeedbackListener listener;

    public interface FeedbackListener{
        void onFeedbackSucceeded();
        void onFeedbackFailed(String message);
    }
    public FeedbackSubmitter(Context context, FeedbackListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * 提交反馈参数
     *
     * @param feedname 反馈key
     */
    public void submit(String feedname) {
        JSONObject jsonObject = null;
        try {
            String feedback = FeedbackStorage.getFeedback(mContext, feedname);
            // Throws JSONException when the stored text is not a JSON object, which sends control
            // to the catch block.
            jsonObject = new JSONObject(feedback);
            Log.d("FeedbackModle", jsonObject.toString());

            NetBuilder netBuilder = new NetBuilder();
            netBuilder.setUrl("https://api.example/lbs_feedback/feedback/submit")
                    .setbytes(jsonObject.toString().getBytes()).setContentType("application/json");


            NetManager.getInstance().post(
                    100010,
                    netBuilder,
                    new NetManager.OnNetCallback() {
                        @Override
                        public void onNetResult(int sign, NetResult result) {
                            // A successful transport result whose body lacks "success" is still
                            // reported as a failure.
                            if (result.success() && result.getData().contains("success")) {
                                Log.d("FeedbackModle", "FeedbackModle : " + result.getData());
                                listener.onFeedbackSucceeded();
                            } else {
                                // Failures always carry an empty message.
                                listener.onFeedbackFailed("");
                            }
                        }
                    });

        } catch (JSONException e) {
            TLog.e("FeedbackModle", 1, "feedback key : " + feedname + " , err : " + e.getMessage());
            // Removing an entry that cannot be parsed means a later submit with the same key will
            // not meet the same bad data again.
            FeedbackStorage.clearFeedback(mContext, feedname);
        }
    }
}
