// Stand-in for MobTech ShareSDK (a sign-in SDK): the WeChat platform's name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
