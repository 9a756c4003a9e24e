package com.nx.nxapp.libLogin.bean;

/**
 * The legal entity chosen for this session, cached (DES3) under "legal_person_msg".
 */
public class ChosenLegalPersonBean {
    private String corpName;
    private String certificateSno;

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getCertificateSno() {
        return certificateSno;
    }

    public void setCertificateSno(String certificateSno) {
        this.certificateSno = certificateSno;
    }
}
