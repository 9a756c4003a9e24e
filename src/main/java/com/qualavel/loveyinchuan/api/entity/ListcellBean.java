/*
 * Holds one row of list data as ten mutable fields, filled either all at once through the full
 * constructor or one at a time through the setters after the empty constructor. DISTANCE is the
 * only numeric field; every other field, coordinates included, is kept as text.
 */
package com.qualavel.loveyinchuan.api.entity;

public class ListcellBean {

    private String REGION_ID;

    private String CELL_SHORT;

    /**
     * As a primitive double, DISTANCE reads 0.0 when it was never set, so an unset distance and a
     * real distance of zero look the same.
     */
    private double DISTANCE;

    private String PROPERTY_COM_M_ID;

    private String ADDRESS;

    /**
     * LONGITUDE and LATITUDE are Strings, so any arithmetic on them needs parsing first, and
     * Double.parseDouble throws on null or non-numeric text.
     */
    private String LONGITUDE;

    private String CELL_INFO;

    private String CELL_ID;

    private String LATITUDE;

    private String REMARK2;

    /**
     * Nine of the ten parameters are Strings, so passing two of them in swapped order, such as
     * LONGITUDE and LATITUDE, still compiles.
     */
    public ListcellBean(String REGION_ID, String CELL_SHORT, double DISTANCE, String PROPERTY_COM_M_ID, String ADDRESS, String LONGITUDE, String CELL_INFO, String CELL_ID, String LATITUDE, String REMARK2) {
        this.REGION_ID = REGION_ID;
        this.CELL_SHORT = CELL_SHORT;
        this.DISTANCE = DISTANCE;
        this.PROPERTY_COM_M_ID = PROPERTY_COM_M_ID;
        this.ADDRESS = ADDRESS;
        this.LONGITUDE = LONGITUDE;
        this.CELL_INFO = CELL_INFO;
        this.CELL_ID = CELL_ID;
        this.LATITUDE = LATITUDE;
        this.REMARK2 = REMARK2;
    }

    /**
     * Leaves every String field null and DISTANCE at 0.0 until the matching setters are called.
     */
    public ListcellBean() {
    }

    public String getREGION_ID() {
        return REGION_ID;
    }

    public void setREGION_ID(String REGION_ID) {
        this.REGION_ID = REGION_ID;
    }

    public String getCELL_SHORT() {
        return CELL_SHORT;
    }

    public void setCELL_SHORT(String CELL_SHORT) {
        this.CELL_SHORT = CELL_SHORT;
    }

    public double getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(double DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    public String getPROPERTY_COM_M_ID() {
        return PROPERTY_COM_M_ID;
    }

    public void setPROPERTY_COM_M_ID(String PROPERTY_COM_M_ID) {
        this.PROPERTY_COM_M_ID = PROPERTY_COM_M_ID;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public String getCELL_INFO() {
        return CELL_INFO;
    }

    public void setCELL_INFO(String CELL_INFO) {
        this.CELL_INFO = CELL_INFO;
    }

    public String getCELL_ID() {
        return CELL_ID;
    }

    public void setCELL_ID(String CELL_ID) {
        this.CELL_ID = CELL_ID;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public String getREMARK2() {
        return REMARK2;
    }

    public void setREMARK2(String REMARK2) {
        this.REMARK2 = REMARK2;
    }
}
