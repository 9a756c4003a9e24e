package com.symetor.hce.PBOCHCE.db;

/**
 * 当前签约用户的P6号：申请卡片前设置，保存卡片时取用一次后清空
 */
public class UserP6IdHelper {
    private static final UserP6IdHelper INSTANCE = new UserP6IdHelper();
    private String userP6Id = "";

    public static UserP6IdHelper getInstance() {
        return INSTANCE;
    }

    public synchronized String getUserP6Id() {
        return userP6Id;
    }

    /**
     * Null is stored as empty. Access is synchronized, so any thread may set or read the value.
     */
    public synchronized void setUserP6Id(String userP6Id) {
        this.userP6Id = userP6Id == null ? "" : userP6Id;
    }
}
