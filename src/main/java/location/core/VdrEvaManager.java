/*
 * Singleton that owns one location evaluator and one mount evaluator and starts and stops them
 * together. It forwards location, status and mount callbacks to them only while the manager itself
 * is started. It also supplies two helpers that both evaluators use: a comma-separated device
 * description that heads each of their logs, and an asynchronous upload that encodes a finished
 * log and posts it to the report server.
 */
package location.core;

import android.os.Build;
import android.os.Bundle;

public class VdrEvaManager extends EvaBaseProvider {
    /**
     * Created eagerly at class load, so both evaluators exist before the first getInstance call.
     */
    private static VdrEvaManager instance = new VdrEvaManager();
    private VdrLocationEva locProvider;
    private VdrMountEva mountProvider;

    public static VdrEvaManager getInstance() {
        return instance;
    }

    private VdrEvaManager(){
        locProvider = new VdrLocationEva();
        mountProvider = new VdrMountEva();
    }

    /**
     * Starts the location evaluator first, then the mount evaluator. It always reports 0.
     */
    @Override
    public int start() {
        if (locProvider != null) {
            locProvider.startup();
        }

        if (mountProvider != null) {
            mountProvider.startup();
        }

        return 0;
    }

    @Override
    public void stop() {
        if (locProvider != null) {
            locProvider.shutdown();
        }

        if (mountProvider != null) {
            mountProvider.shutdown();
        }
    }


    /**
     * True only while the location evaluator's state reports an evaluation in progress.
     */
    public boolean isVdrActive() {
        if (locProvider != null) {
            return locProvider.getState().isEvaluating();
        }
        return false;
    }

    /**
     * Drops the fix when the manager is not started; otherwise the location evaluator applies its
     * own started check and throttling.
     */
    public void onLocation(int type, long timestamp, double lat, double lng, double alt, double acc
            , double bear, double speed, int status) {

        if (!isStarted()) {
            return;
        }

        VdrLocationEva locProvider = this.locProvider;
        if (locProvider != null) {
            locProvider.onLocation(type, timestamp, lat, lng, alt, acc, bear, speed, status);
        }
    }

    /**
     * One status code feeds two consumers: the location evaluator's status logic and the mount
     * evaluator's vehicle-state log.
     */
    public void onStatus(long timestamp, int status) {
        if (!isStarted()) {
            return;
        }

        VdrLocationEva locProvider = this.locProvider;
        if (locProvider != null) {
            locProvider.onStatus(timestamp, status);
        }

        VdrMountEva mountProvider = this.mountProvider;
        if (mountProvider != null) {
            mountProvider.onVehicleState(timestamp, status);
        }
    }


    /**
     * A mount status reaches the mount evaluator as an activity change, which is logged as an AR
     * record.
     */
    public void onMountChanged(long timestamp, int mountStatus) {
        if (!isStarted()) {
            return;
        }

        VdrMountEva mountProvider = this.mountProvider;
        if (mountProvider != null) {
            mountProvider.onActivityChanged(timestamp, mountStatus);
        }
    }



    /**
     * Joins the fields with commas into one header field. The doubled comma leaves an empty slot
     * between IMSI and MAC, and the string ends with a fixed build string and the tracker version.
     */
    protected static String getDeviceInfoString() {
        String androidId = DeviceInfo.getAndroidId();
        return AppInfo.getImei() + "," + AppInfo.getImsi() + ",," + AppInfo.getMac() + "," + androidId
                + "," + (String) Prefs.get(PrefKeys.KEY_FAKE_QROM, "")
                + "," + AppInfo.getModel()
                + "," + NetInfo.getNetworkType()
                + "," + AppInfo.getAppKey()
                + "," + Build.VERSION.SDK_INT
                + "," + AppInfo.getPackageName() + ","
                + "1.19.3.10_20230601"
                + "," + VdrTracker.getVersion();
    }

    /**
     * Runs on the named worker thread, so callers return at once. Empty content, or an empty
     * result from encoding, ends the task without a request. Any Throwable, including an encoding
     * or network failure, is logged and never reaches the caller.
     */
    protected static void uploadLog(final String content, final String tag) {
        ThreadManager.execute("th_loc_task_t_consume", new Runnable() {
            @Override
            public void run() {
                try {
                    if (StringUtil.isEmpty(content)) {
                        return;
                    }

                    byte[] body = CryptoUtil.encode(content.getBytes("UTF-8"), ErrorLogger.reportCipher);
                    if (StringUtil.isEmpty(body)) {
                        return;
                    }

                    // The "?vdrl" query is added to the shared report URL. When the "https" config
                    // flag is false, the scheme is downgraded by replacing "https:".
                    String url = ServerConfig.reportUrl + "?vdrl";
                    boolean https = Config.getInstance().getBoolean("https");
                    if (!https) {
                        url = url.replace("https:", "http:");
                    }
                    if (LocationLog.isEnabled()) {
                        LocationLog.info(tag, "up vdr eva len=" + body.length + ",https=" + DoubleUtil.formatBool(https));
                    }
                    Bundle b = NetClient.instance.post(url, body, null);
                    if (LocationLog.isEnabled()) {
                        LocationLog.info(tag, "up res:" + body.length + "," + b.toString());
                    }
                } catch (Throwable e) {
                    if (LocationLog.isEnabled()) {
                        LocationLog.error(tag, "up byte[] error.", e);
                    }
                }
            }
        });
    }

    /**
     * This name also serves as the log tag for the manager.
     */
    @Override
    public String getName() {
        return "TxVdrEvaPro";
    }
}
