// Stand-in for the JPush SDK's JCommonService (cn.jiguang.sdk:jpush; a push service): takes a pushed message and hands it on to the app as JPush's broadcast.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app declares a subclass of this service; the push channel starts it with a message
 * (extras {@link #EXTRA_MESSAGE}, {@link #EXTRA_TITLE}, {@link #EXTRA_EXTRA}). The message goes on
 * to the app's receivers as {@link #ACTION_MESSAGE_RECEIVED}, limited to the app's own package.
 */
public class JCommonService extends Service {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_MESSAGE)) {
            Intent received = new Intent(ACTION_MESSAGE_RECEIVED);
            received.setPackage(getPackageName());
            received.putExtra(EXTRA_MESSAGE, intent.getStringExtra(EXTRA_MESSAGE));
            received.putExtra(EXTRA_TITLE, intent.getStringExtra(EXTRA_TITLE));
            received.putExtra(EXTRA_EXTRA, intent.getStringExtra(EXTRA_EXTRA));
            sendBroadcast(received);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
