package com.nx.nxapp.libLogin.bean;

/**
 * The answer to a registration or third-party login: the new session's token.
 */
public class AppRegisterBean {
    public String authorization;
    public String mobileNo;
}
