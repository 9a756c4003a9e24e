package com.nx.nxapp.libLogin.bean;

/**
 * A phone number's state on the login platform: personIdenStatus / legalIdenStatus are "-1" (no
 * such user), "0" (registered, not verified) or "1" (verified); personIdenLevel is L1..L4.
 */
public class LoginStatusBean {
    public String personIdenStatus;
    public String legalIdenStatus;
    public String personIdenLevel;

    /**
     * The states are strings, so compare them with equals against "-1", "0" or "1", never with ==.
     */
    public String getPersonIdenStatus() {
        return personIdenStatus;
    }

    public String getLegalIdenStatus() {
        return legalIdenStatus;
    }

    @Override
    public String toString() {
        return "LoginStatusBean{personIdenStatus='" + personIdenStatus + "', legalIdenStatus='" + legalIdenStatus
                + "', personIdenLevel='" + personIdenLevel + "'}";
    }
}
