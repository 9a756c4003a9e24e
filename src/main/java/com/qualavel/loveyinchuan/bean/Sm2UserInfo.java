/*
 * Read-only holder for a user payload: a current token plus a nested IycPhoneUser record whose
 * String and Integer fields are exposed only through getters. With no setters or constructors,
 * values can only be filled reflectively or, for iycPhoneUser, through its public field.
 */
package com.qualavel.loveyinchuan.bean;

public class Sm2UserInfo {

    /**
     * Public, unlike curToken, so it can also be assigned directly; the getter returns the same
     * reference.
     */
    public IycPhoneUser iycPhoneUser;
    private String curToken;

    public IycPhoneUser getIycPhoneUser() {
        return iycPhoneUser;
    }

    public String getCurToken() {
        return curToken;
    }

    /**
     * Static nested, so instances need no outer Sm2UserInfo object.
     */
    public static class IycPhoneUser {

        private String myId;
        private String pPhoneType;
        private String pName;
        private String zwUserid;
        private String platformName;
        /**
         * pProhibit and pReal are Integer rather than int, so they can be null when absent, and
         * unboxing them then throws.
         */
        private Integer pProhibit;
        private String pCall;
        private Integer pReal;
        private String nxToken;
        private String version;
        private String pUserid;
        private String pId;
        private String pPhone;
        private String pLogintype;
        private String pCorpname;
        private String pCertificationLevel;

        /**
         * Getter names keep the field's lowercase prefix, so pName is read through getpName.
         */
        public String getMyId() {
            return myId;
        }

        public String getpPhoneType() {
            return pPhoneType;
        }

        public String getpName() {
            return pName;
        }

        public String getZwUserid() {
            return zwUserid;
        }

        public String getPlatformName() {
            return platformName;
        }

        public Integer getpProhibit() {
            return pProhibit;
        }

        public String getpCall() {
            return pCall;
        }

        public Integer getpReal() {
            return pReal;
        }

        public String getNxToken() {
            return nxToken;
        }

        public String getVersion() {
            return version;
        }

        public String getpUserid() {
            return pUserid;
        }

        public String getpId() {
            return pId;
        }

        public String getpPhone() {
            return pPhone;
        }

        public String getpLogintype() {
            return pLogintype;
        }

        public String getpCorpname() {
            return pCorpname;
        }

        public String getpCertificationLevel() {
            return pCertificationLevel;
        }

    }
}
