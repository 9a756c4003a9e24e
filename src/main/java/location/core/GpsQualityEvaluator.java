/*
 * Scores GPS quality on a looper given by the caller: message 10008 carries a fix to evaluate, and
 * messages 10009 and 10010 reset the statistics. Evaluation converts the fix with
 * CryptoUtil.deflect, adds it to GpsQualityStats, and logs the count, average, deviation and
 * maximum. At most about every 5 s it then posts the converted coordinates to an altitude service
 * on a separate handler thread. Successful replies add height and standard-deviation samples to
 * the same stats object. init must run before sendMessage, because it creates the handler.
 */
package location.core;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class GpsQualityEvaluator {
    private String tag = "GpsQulity";
    private Context context;
    private GpsQualityStats qualityStats;
    private QualityHandler qualityHandler;
    /**
     * Wall-clock time of the last altitude request; evaluateLocation compares it with the fix's
     * own time.
     */
    private long lastRequestTime;
    /**
     * Created lazily on the "th_loc_extra" thread and reused for later requests.
     */
    private Handler postHandler;

    public GpsQualityEvaluator(Context context) {
        this.context = context;
        qualityStats = new GpsQualityStats();
    }

    public void init(Looper looper) {
        qualityHandler = new QualityHandler(looper);
    }

    /**
     * Goes through qualityHandler, which only init assigns.
     */
    public void sendMessage(int what, int arg1, int arg2, Object obj) {
        HandlerUtil.sendMessage(qualityHandler, what, arg1, arg2, obj);
    }

    class QualityHandler extends Handler {
        public QualityHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any exception is caught and logged, so one bad message does not escape to the
            // looper.
            try {
                handleQualityMessage(msg);
            } catch (Throwable t) {
                LocationLog.error(tag, "", t);
            }
        }

        private void handleQualityMessage(Message msg) {
            Location location;
            switch (msg.what) {
                case 10008:
                    LocationLog.debug(tag, "gps come");
                    location = (Location) msg.obj;
                    if (location == null) {
                        LocationLog.debug(tag, "gps is null");
                        return;
                    }
                    evaluateLocation(location);
                    break;
                case 10009:
                    LocationLog.debug(tag, "gps qulity start");
                    resetQuality();
                    break;
                case 10010:
                    LocationLog.debug(tag, "gps qulity stop");
                    resetQuality();
                    break;
            }
        }

        private void resetQuality() {
            if (qualityStats != null) {
                qualityStats.reset();
            }
        }

        private void evaluateLocation(Location location) {
            // Nothing is evaluated unless enable_gps_qulity_eva is on.
            boolean enableEvaluator = Config.getInstance().getBoolean("enable_gps_qulity_eva");
            if (!enableEvaluator) {
                return;
            }
            double[] deflectLoc = new double[2];
            // Tries the conversion up to three times and keeps the first result in which both
            // coordinates are nonzero; if every attempt leaves a zero, the fix is ignored.
            for (int i = 0; i < 3; i++) {
                Arrays.fill(deflectLoc, 0.0);
                CryptoUtil.deflect(location, deflectLoc);
                if (LocationLog.isDebug()) {
                    LocationLog.debug(tag, "deflected, " + i + "," + deflectLoc[0] + "," + deflectLoc[1]);
                }
                if (!DoubleUtil.isEqual(deflectLoc[0], 0.0) && !DoubleUtil.isEqual(deflectLoc[1], 0.0)) {
                    break;
                }
            }

            if (!DoubleUtil.isEqual(deflectLoc[0], 0.0) && !DoubleUtil.isEqual(deflectLoc[1], 0.0)) {
                // The passed Location is changed in place, so whoever holds it now sees the
                // converted coordinates.
                location.setLatitude(deflectLoc[0]);
                location.setLongitude(deflectLoc[1]);
                qualityStats.addLocation(location);
                int count = qualityStats.getCount();
                ErrorLogger.log("gq", "wcd," + count);
                // The statistics line is written only once at least one sample exists.
                if (count > 0) {
                    ErrorLogger.log("gq",
                        qualityStats.getAverage(count) + "," + qualityStats.getDeviation(count)
                            + "," + qualityStats.getMaxValue(count));
                }
                // Compares the fix's time with the wall-clock time of the last request. For
                // example, with lastRequestTime at 14000 and a fix time of 20000, the gap is 6000,
                // which is over 5000, so a new request is made.
                if (location.getTime() - lastRequestTime > 5000) {
                    LocationLog.debug(tag, "start request alt from server");
                    lastRequestTime = System.currentTimeMillis();
                    HandlerThread thread =
                        ThreadManager.getHandlerThread("th_loc_extra");
                    // With no thread available no request is sent, although lastRequestTime has
                    // already moved forward.
                    if (thread != null) {
                        if (postHandler == null) {
                            postHandler = new Handler(thread.getLooper());
                        }
                        // The array is new on each call, so the queued runnable keeps its own
                        // coordinates even if later fixes arrive first.
                        final double[] requestLoc = deflectLoc;
                        postHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                postAltitudeRequest(requestLoc[0], requestLoc[1]);
                            }
                        });
                    }
                }
            }
        }

        /**
         * Sends the coordinates as JSON with "lat" and "lng". The reply is read for err (default
         * -2), height (default 0) and std (default -1), and a sample is stored only when err is 0;
         * failures are only logged.
         */
        private void postAltitudeRequest(double latitude, double longitude) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lat", latitude);
                jsonObject.put("lng", longitude);
                LocationLog.debug(tag, "postJson," + jsonObject.toString());
                HttpClient.post(ServerConfig.altitudeUrl, jsonObject.toString().getBytes(),
                    new HttpClient.ResponseCallback() {
                        @Override
                        public void onSuccess(String body) {
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                LocationLog.debug(tag, "postJson," + jsonObject.toString());
                                int errcode = jsonObject.optInt("err", -2);
                                double height = jsonObject.optDouble("height", 0);
                                double std = jsonObject.optDouble("std", -1);
                                if (errcode == 0) {
                                    if (qualityStats != null) {
                                        qualityStats.addAltitudeSample(System.currentTimeMillis(),
                                            height, std);
                                    }
                                }
                            } catch (JSONException e) {
                                LocationLog.error(tag, "", e);
                            }
                        }

                        @Override
                        public void onFailure(String err) {
                            LocationLog.debug(tag, "request failed," + err);
                        }
                    });
            } catch (Exception e) {
                LocationLog.error(tag, "", e);
            }
        }
    }
}
