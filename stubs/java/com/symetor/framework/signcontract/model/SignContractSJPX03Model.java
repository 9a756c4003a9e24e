// Stand-in for CCB's identity-verification SDK (com.symetor): the checked ID card and the face comparison result.
package com.symetor.framework.signcontract.model;

public class SignContractSJPX03Model {
    private String Cmp_Rslt_Ind;
    private String Cst_Nm;
    private String Crdt_No;
    private String IDCardNation;
    private String IDCardSex;
    private String IDCardAddress;
    private String IDCardAuthority;
    private String IDCardValidBegin;
    private String IDCardValidEnd;
    private String IDCardBirthday;

    public String getCmp_Rslt_Ind() {
        return Cmp_Rslt_Ind;
    }

    public String getCst_Nm() {
        return Cst_Nm;
    }

    public String getCrdt_No() {
        return Crdt_No;
    }

    public String getIDCardNation() {
        return IDCardNation;
    }

    public String getIDCardSex() {
        return IDCardSex;
    }

    public String getIDCardAddress() {
        return IDCardAddress;
    }

    public String getIDCardAuthority() {
        return IDCardAuthority;
    }

    public String getIDCardValidBegin() {
        return IDCardValidBegin;
    }

    public String getIDCardValidEnd() {
        return IDCardValidEnd;
    }

    public String getIDCardBirthday() {
        return IDCardBirthday;
    }
}
