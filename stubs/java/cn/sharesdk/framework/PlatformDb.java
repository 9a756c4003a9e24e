// Stand-in for MobTech ShareSDK (a sign-in SDK): the stored third-party account, empty as no authorisation succeeds.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }
}
