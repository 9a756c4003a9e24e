package com.nx.nxapp.libLogin.bean;

import java.util.List;

/**
 * The answer to a login: the session's token and the legal entities the user may act for.
 */
public class LoginResultBean {
    public String authorization;
    public List<LegalPersonBean> legalPersonInfoList;

    public String getAuthorization() {
        return authorization;
    }
}
