// Stand-in for the Tencent guidance engine (native in the original): data it hands to its listeners.
package com.tencent.map.navigation.guidance;

public final class LoggerConfig {
    private static final LoggerConfig CONFIG = new LoggerConfig();
    private boolean logOn = true;

    public static LoggerConfig getLoggerConfig() {
        return CONFIG;
    }

    public void setLogOn(boolean on) {
        logOn = on;
    }
}
