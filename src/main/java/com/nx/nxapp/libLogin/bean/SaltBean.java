package com.nx.nxapp.libLogin.bean;

/**
 * A salt handed out by the login platform and the uuid it is kept under: requests encoded with the
 * salt name the uuid, and the platform decodes them with the salt it keeps for it.
 */
public class SaltBean {
    public String salt;
    /**
     * ContextUtils reuses a salt for up to five minutes, so one uuid may serve several requests.
     */
    public String uuid;
}
