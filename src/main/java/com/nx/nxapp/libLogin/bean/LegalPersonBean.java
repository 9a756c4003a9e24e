package com.nx.nxapp.libLogin.bean;

/**
 * A legal entity the user may act for, as the login result lists it.
 */
public class LegalPersonBean {
    public String corpName;
    public String certificateSno;

    /**
     * Prints both fields as they are; a missing one appears as null.
     */
    @Override
    public String toString() {
        return "LegalPersonBean{corpName='" + corpName + "', certificateSno='" + certificateSno + "'}";
    }
}
