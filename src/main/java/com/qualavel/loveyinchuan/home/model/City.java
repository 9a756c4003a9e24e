/*
 * Holds one city's record: a numeric ID, Chinese and English names, coordinates, a show flag, and
 * province and admin-district values typed as Object. Every field is public, so callers can read
 * and write it directly or through the matching getter and setter. No method checks or converts a
 * value.
 */
package com.qualavel.loveyinchuan.home.model;

public class City {
    /**
     * Typed Object, so any value or null may be stored here, and callers must cast it to use it as
     * a specific type.
     */
    public Object adminDistrictCN;
    public double latitude;
    public String cityEN;
    public int cityID;
    public String cityCN;
    public Object adminDistrictEN;
    public Object provinceCN;
    public int showFlag;
    public Object provinceEN;
    public double longitude;

    /**
     * Fills only the ID and the two name fields. Latitude and longitude stay 0.0, showFlag stays
     * 0, and the four Object fields stay null until set.
     */
    public City(int cityid,String cityCN,String cityEN){
        this.cityID=cityid;
        this.cityCN=cityCN;
        this. cityEN=cityEN;
    }

    public Object getAdminDistrictCN() {
        return adminDistrictCN;
    }

    public void setAdminDistrictCN(Object adminDistrictCN) {
        this.adminDistrictCN = adminDistrictCN;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getCityEN() {
        return cityEN;
    }

    public void setCityEN(String cityEN) {
        this.cityEN = cityEN;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public String getCityCN() {
        return cityCN;
    }

    public void setCityCN(String cityCN) {
        this.cityCN = cityCN;
    }

    public Object getAdminDistrictEN() {
        return adminDistrictEN;
    }

    public void setAdminDistrictEN(Object adminDistrictEN) {
        this.adminDistrictEN = adminDistrictEN;
    }

    public Object getProvinceCN() {
        return provinceCN;
    }

    public void setProvinceCN(Object provinceCN) {
        this.provinceCN = provinceCN;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public Object getProvinceEN() {
        return provinceEN;
    }

    public void setProvinceEN(Object provinceEN) {
        this.provinceEN = provinceEN;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }


    /**
     * Leaves every field at its Java default, so callers fill the object through setters or direct
     * field writes.
     */
    public City(){};
}
