package com.nx.nxapp.libLogin.mvp;

import com.nx.nxapp.libLogin.net.ApiService;

/**
 * The model side of the login module's MVP: the login platform's remote interface.
 */
public interface MvpModel {
    /**
     * BaseModel answers with the one service Net builds and keeps.
     */
    ApiService getRemote();
}
