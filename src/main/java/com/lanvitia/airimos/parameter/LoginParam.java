/*
 * Holds the server address, port, user name and password for a login, each set through the
 * constructor or its setter without validation.
 */
package com.lanvitia.airimos.parameter;

/**
 * 登录参数结构体
 *
 */
public class LoginParam {

    /**
     * 参数说明：用户名
     * 取值范围：无
     */
    private String mUserName = "";

    /**
     * 参数说明：密码
     * 取值范围：无
     */
    private String mPassword = "";

    /**
     * 参数说明：服务器地址
     * 取值范围：无
     */
    private String mServer = "";

    /**
     * 必选
     * 参数说明：服务器端口
     * 取值范围：1-65535
     */
    private int mPort;

    /**
     * The strings start empty, but the port starts at 0, which is outside its 1-65535 range, so
     * setPort must be called before use.
     */
    public LoginParam() {
    }

    /**
     * Arguments come in server, port, userName, password order, unlike the field order. The two
     * adjacent Strings at the end swap silently if mixed up.
     */
    public LoginParam(String server, int port, String userName, String password) {
        super();
        this.mUserName = userName;
        this.mPassword = password;
        this.mServer = server;
        this.mPort = port;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public String getServer() {
        return mServer;
    }

    public void setServer(String server) {
        this.mServer = server;
    }

    public int getPort() {
        return mPort;
    }

    public void setPort(int port) {
        this.mPort = port;
    }


}
