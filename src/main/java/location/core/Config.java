package location.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 定位模块的开关配置（云控项）；未配置的开关为关。
 */
public class Config {
    private static final Config INSTANCE = new Config();

    private final ConcurrentHashMap<String, Boolean> values = new ConcurrentHashMap<>();

    public static Config getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        Boolean value = values.get(key);
        return value != null && value;
    }

    public boolean getBool(String key) {
        return getBoolean(key);
    }
}
