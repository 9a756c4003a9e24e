/*
 * Plain mutable holder of ten string values describing an entity, its legal representative, a
 * bound phone, and the state, reply and flag of a verification request. Every field is public and
 * has a matching setter but no getter, so callers read the fields directly. Nothing is validated,
 * and unset fields stay null.
 */
package com.qualavel.loveyinchuan.ycgov.my.model;

public class AuthenticationEnt {
    public String entName;
    public String uniqueCode;
    public String address;
    public String legalName;
    public String legalIDCard;
    public String legalPhone;
    public String bindPhone;
    /**
     * The state and flag values are kept as strings, so any comparison must be textual; nothing
     * here converts them to numbers.
     */
    public String authState;
    public String authReply;
    public String authFlag;

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setLegalIDCard(String legalIDCard) {
        this.legalIDCard = legalIDCard;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public void setAuthReply(String authReply) {
        this.authReply = authReply;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
    }
}
