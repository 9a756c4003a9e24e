// Stand-in for MobTech ShareSDK (a sign-in SDK, not served by Maven Central): a third-party account; authorising it is cancelled,
// as no WeChat/QQ client is present.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        if (listener != null) listener.onCancel(this, ACTION_USER_INFOR);
    }
}
