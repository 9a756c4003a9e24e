/*
 * Holds two string values, each with a getter and setter that store and return the argument
 * unchanged.
 */
package com.qualavel.loveyinchuan.api.entity;

public class CCBResult {

    private String Comm_Auth_Fields;
    private String SYS_EVT_TRACE_ID;

    public String getComm_Auth_Fields() {
        return Comm_Auth_Fields;
    }

    public void setComm_Auth_Fields(String comm_Auth_Fields) {
        // The parameter starts with a lower-case letter, unlike the field, so this bare assignment
        // reaches the field without needing this.
        Comm_Auth_Fields = comm_Auth_Fields;
    }

    public String getSYS_EVT_TRACE_ID() {
        return SYS_EVT_TRACE_ID;
    }

    public void setSYS_EVT_TRACE_ID(String SYS_EVT_TRACE_ID) {
        this.SYS_EVT_TRACE_ID = SYS_EVT_TRACE_ID;
    }
}
