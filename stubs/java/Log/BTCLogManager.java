// Stand-in for the PBOC kernel's log manager (an outside logging library, not in the tree): writes to android.util.Log.
package Log;

public class BTCLogManager {
    private static final String TAG = "PBOC";

    public static void logI(String msg) {
        android.util.Log.i(TAG, String.valueOf(msg));
    }

    public static void logD(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }

    public static void logE(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }
}
