package location.core;

/**
 * 定位模块的服务地址。离线路网（NPD）服务不在本工程中，地址留空。
 */
public class ServerConfig {
    /**
     * Public and not final, so it can be assigned at runtime.
     */
    public static String NPD_URL = "";
}
