// Stand-in for MobTech ShareSDK (a sign-in SDK): hands out the platform of a name.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
