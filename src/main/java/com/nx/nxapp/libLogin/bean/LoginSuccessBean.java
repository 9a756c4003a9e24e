package com.nx.nxapp.libLogin.bean;

/**
 * What a successful login reports to the host (Login.LoginCallback.loginSuccess), as JSON.
 */
public class LoginSuccessBean {
    public String token;
    public UserInfoBean userInfoBean;
    /** "1" personal, "2" legal entity. */
    public String loginType;
    public String certificateSno;
    public String corpName;
}
