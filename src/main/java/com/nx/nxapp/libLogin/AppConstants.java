package com.nx.nxapp.libLogin;

/**
 * Constants shared by the login module's screens.
 */
public class AppConstants {
    /** "from" of VerificationIDActivity when a host app starts personal verification (Authentication). */
    public static final String AUTHENTICATION_FLAG_THIRD = "authentication_third";
    /** "from" of AuthenticationActivity when a host app starts legal-entity verification (Authentication). */
    public static final String AUTHENTICATION_LEGAL_FLAG_THIRD = "authentication_legal_third";
    /** Set when a face login was started from the host's "goLoginVC" entry. */
    public static boolean GO_Login_VC = false;
}
