package com.nx.nxapp.libLogin.base;

import com.nx.nxapp.libLogin.mvp.MvpModel;
import com.nx.nxapp.libLogin.net.ApiService;
import com.nx.nxapp.libLogin.net.Net;

/**
 * The one model of the login module: its requests go to the login platform through Net.
 */
public class BaseModel implements MvpModel {
    /**
     * Eager singleton, so every presenter shares this model and, through it, the one service Net
     * builds.
     */
    private static final BaseModel INSTANCE = new BaseModel();

    private BaseModel() {
    }

    public static BaseModel get() {
        return INSTANCE;
    }

    @Override
    public ApiService getRemote() {
        return Net.getAppUrl();
    }
}
