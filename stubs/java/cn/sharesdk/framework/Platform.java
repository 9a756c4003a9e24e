// Stand-in for MobTech ShareSDK (a sign-in SDK, not served by Maven Central): a third-party account; authorising it is cancelled,
// as no WeChat/QQ client is present.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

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
        // Always cancels here; ShareSDK's showUser authorises the account and reports its user
        // info to onComplete.
        if (listener != null) listener.onCancel(this, ACTION_USER_INFOR);
    }

    /** What a share carries: text, title, links and the kind of share. */
    public static class ShareParams {
        private String text;
        private String title;
        private String url;
        private String titleUrl;
        private int shareType;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
