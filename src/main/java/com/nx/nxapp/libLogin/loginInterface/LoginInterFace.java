package com.nx.nxapp.libLogin.loginInterface;

/**
 * The choice made in the login screen's "换个方式登录" pop-up: the label of the chosen way.
 */
public interface LoginInterFace {
    /**
     * type is the label of the chosen way, not a code, so implementations match it against those
     * labels.
     */
    void changeLoginType(String type);
}
