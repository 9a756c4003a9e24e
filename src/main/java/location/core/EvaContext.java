package location.core;

import android.content.Context;

/**
 * 定位评估的上下文：接入平台类型。
 */
public class EvaContext {
    /**
     * This is a process-wide singleton. The first caller's Context is kept, and the Context passed
     * by later callers is ignored.
     */
    private static EvaContext instance;

    private final Context context;
    /**
     * Volatile, so a platform set on one thread is seen by readers on other threads. It is 0 until
     * setPlatform is called.
     */
    private volatile int platform;

    private EvaContext(Context context) {
        this.context = context;
    }

    public static synchronized EvaContext getInstance(Context context) {
        if (instance == null) {
            instance = new EvaContext(context);
        }
        return instance;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }
}
