// Stand-in for MobTech ShareSDK's one-key share panel (not served by Maven Central): no WeChat/QQ/Weibo client is
// present, so showing the panel lets the content callback fill each platform's parameters and then cancels the share.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private static final String[] PLATFORMS = {"Wechat", "QQ", "SinaWeibo"};

    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;
    private boolean disableSSO;

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        // Only the first platform, Wechat, gets its parameters filled, and the share is then
        // always reported cancelled, never completed.
        Platform platform = ShareSDK.getPlatform(PLATFORMS[0]);
        platform.SSOSetting(disableSSO);
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, new Platform.ShareParams());
        }
        if (callback != null) {
            callback.onCancel(platform, Platform.ACTION_SHARE);
        }
    }
}
