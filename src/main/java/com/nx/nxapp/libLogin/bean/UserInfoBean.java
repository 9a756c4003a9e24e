package com.nx.nxapp.libLogin.bean;

/**
 * The logged-in user as the login platform describes them; cached (DES3) under "userInfo".
 * idenLevel: L1 registered, L3 verified by ID card and face, L4 verified by bank card.
 */
public class UserInfoBean {
    public String userId;
    public String phoneNo;
    public String custName;
    public String idNo;
    public String idenLevel;
    public String personIdenStatus;
    public String legalIdenStatus;

    public String getPhoneNo() {
        return phoneNo;
    }

    @Override
    public String toString() {
        // Only userId, phoneNo, custName and idenLevel appear; idNo and both status fields are
        // left out.
        return "UserInfoBean{userId='" + userId + "', phoneNo='" + phoneNo + "', custName='" + custName
                + "', idenLevel='" + idenLevel + "'}";
    }
}
