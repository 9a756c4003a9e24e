// Stand-in for MobTech ShareSDK (not served by Maven Central): lets the caller fill a platform's share parameters.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
