package location.core;

import android.content.Context;

/**
 * 定位模块持有的应用上下文。
 */
public class AppContext {
    private static Context sContext;

    public static void init(Context context) {
        setContext(context);
    }

    public static void setContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
