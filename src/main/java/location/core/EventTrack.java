package location.core;

import android.os.Build;
import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class EventTrack {
    /**
     * Created on the first buildEventTrackRequest call and reused by every later call.
     */
    private static SimpleDateFormat dateFormat = null;

    /**
     * sendEventTrack reads ServerConfig again before each post, so a changed endpoint applies to
     * the next event.
     */
    public static String url = ServerConfig.eventTrackUrl;

    // reports the handler thread and the given thread when they have terminated
    public static boolean checkThreadStates(Handler h, Thread expectTerminatedThread) {
        // Only records terminated threads. The return value tells whether the inspection itself
        // threw, not whether any thread had terminated.
        try {
            String actualTerminatedHandlerName = null;
            String actualTerminatedThreadName = null;

            if (h != null) {
                Thread handlerThread = h.getLooper().getThread();
                actualTerminatedHandlerName = handlerThread.getName();
                if (handlerThread.getState() == Thread.State.TERMINATED) {
                    ErrorLogger.getInstance().track("threadState", actualTerminatedHandlerName, "TERMINATED");
                }
            }

            if (expectTerminatedThread != null) {
                actualTerminatedThreadName = expectTerminatedThread.getName();
                if (expectTerminatedThread.getState() == Thread.State.TERMINATED) {
                    ErrorLogger.getInstance().track("threadState", actualTerminatedThreadName, "TERMINATED");
                }
            }

        } catch (Throwable e) {
            LocationLog.error("EventTrack", "", e);
            return false;
        }
        return true;
    }

    /**
     * Returns the form body "clientData=" plus the encoded JSON, or null on any exception. The
     * timestamp is local wall-clock time to the second.
     */
    public static String buildEventTrackRequest(String mainType, String subType,
                                                String content) {
        try {
            if (dateFormat == null)
                dateFormat = DateUtil.createFormat("yyyy-MM-dd HH:mm:ss");
            String dateTimeStr = dateFormat.format(new Date());
            String key = AppKeyUtil.getAppKey(AppContext.get());
            String model = AppInfo.getModel();
            int api = Build.VERSION.SDK_INT;
            String userId = DeviceInfo.getUserId();
            JSONObject eventTrackJson = new JSONObject();
            eventTrackJson.put("timeStamp", dateTimeStr);
            eventTrackJson.put("appKey", key);
            eventTrackJson.put("SDKVer", "1.19.3.10");
            eventTrackJson.put("model", model);
            eventTrackJson.put("subType", subType);
            eventTrackJson.put("api", api);
            eventTrackJson.put("mainType", mainType);
            eventTrackJson.put("userId", userId);
            eventTrackJson.put("content", content);
            String bufJson = eventTrackJson.toString();
            LocationLog.debug("EventTrack", "EvnetTrackJson:" + bufJson);
            String postBody = "clientData=" + CipherUtil.encode(bufJson);
            LocationLog.debug("EventTrack",
                    "evnetTrack,post:" + postBody);

            return postBody;
        } catch (Exception e) {
            LocationLog.error("EventTrack", "createEventTrackJson error.", e);
        }

        return null;
    }

    /**
     * Fire-and-forget: the response and its errors are ignored. A null body, as
     * buildEventTrackRequest returns on error, throws in getBytes() and is swallowed by the catch.
     */
    public static void sendEventTrack(String evnetTrack) {
        try {
            url = ServerConfig.eventTrackUrl;

            HttpClient.post(url, evnetTrack.getBytes(),
                    new HttpClient.ResponseCallback() {
                        @Override
                        public void onData(byte[] data) {

                        }

                        @Override
                        public void onMessage(String err) {

                        }
                    });

        } catch (Throwable e) {
        }
    }
}
