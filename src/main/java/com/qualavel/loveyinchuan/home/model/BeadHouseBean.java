/*
 * Carries one bead house record as mutable data: identity and contact strings, int counts, licence
 * and record strings each paired with untyped time and time-label fields, descriptive text, and
 * two typed lists of live-type and media entries. Every field is public and also has a plain
 * getter and setter, so direct field access and the accessors read and write the same storage.
 * BeadHouseDetailsInfo holds one instance in its beadHouse field.
 */
package com.qualavel.loveyinchuan.home.model;

import java.util.List;

public class BeadHouseBean {

    /**
     * None of the fields has an initialiser. The int fields start at 0 and the String, Object and
     * List fields start at null until something assigns them, so an unset count cannot be told
     * apart from a real zero.
     */
    public int houseId;
    public String houseName;
    /**
     * Declared as Object, these two fields keep whatever value is assigned with no type; a caller
     * must check the runtime type before casting, or a wrong cast fails with ClassCastException.
     */
    public Object totalType;
    public Object typeList;
    public String address;
    public String phone;
    /**
     * Counts are held as int, and the setters accept any value, including negatives, with no range
     * check.
     */
    public int bedNum;
    public int nurseNum;
    public int primNurseCertNum;
    public int middNurseCertNum;
    public int highNurseCertNum;
    /**
     * Kept as a String rather than a number, so any parsing or formatting is left to the reader.
     */
    public String rates;
    public String principal;
    public String principalTel;
    /**
     * Unlike rates, area is an int, so a fractional value cannot be stored here.
     */
    public int area;
    /**
     * Each licence or record string below is followed by an Object time and an Object time label;
     * the three are stored independently, so nothing keeps the label in step with the time.
     */
    public String civilianrunRegisterNum;
    public Object civilianrunRegisterTime;
    public Object civilianrunRegisterTimeLabel;
    public String agedOrgLicence;
    public Object agedOrgTime;
    public Object agedOrgTimeLabel;
    public String foodBizLicense;
    public Object foodBizTime;
    public Object foodBizTimeLabel;
    public String firefightingRecord;
    public Object firefightingRecordTime;
    public Object firefightingRecordTimeLabel;
    public String serviceConcept;
    public String descExplain;
    public String beadHouseLiveType;
    /**
     * Object-typed like the time fields, so its runtime type is whatever was assigned.
     */
    public Object beadHouseAppUrl;
    /**
     * The untyped mediaList sits beside the typed beadHouseMediaVOList; the class does not link
     * the two, and setting one leaves the other unchanged.
     */
    public Object mediaList;
    /**
     * Lists are stored by reference: the getters return the same list, so changes made through a
     * returned list show up in this object, and both lists stay null until set.
     */
    public List<BeadhouseLiveVOListBean> beadhouseLiveVOList;
    public List<BeadHouseMediaVOListBean> beadHouseMediaVOList;

    /**
     * Each accessor reads or writes the matching public field directly, with no validation,
     * copying or null handling.
     */
    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public Object getTotalType() {
        return totalType;
    }

    public void setTotalType(Object totalType) {
        this.totalType = totalType;
    }

    public Object getTypeList() {
        return typeList;
    }

    public void setTypeList(Object typeList) {
        this.typeList = typeList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getBedNum() {
        return bedNum;
    }

    public void setBedNum(int bedNum) {
        this.bedNum = bedNum;
    }

    public int getNurseNum() {
        return nurseNum;
    }

    public void setNurseNum(int nurseNum) {
        this.nurseNum = nurseNum;
    }

    public int getPrimNurseCertNum() {
        return primNurseCertNum;
    }

    public void setPrimNurseCertNum(int primNurseCertNum) {
        this.primNurseCertNum = primNurseCertNum;
    }

    public int getMiddNurseCertNum() {
        return middNurseCertNum;
    }

    public void setMiddNurseCertNum(int middNurseCertNum) {
        this.middNurseCertNum = middNurseCertNum;
    }

    public int getHighNurseCertNum() {
        return highNurseCertNum;
    }

    public void setHighNurseCertNum(int highNurseCertNum) {
        this.highNurseCertNum = highNurseCertNum;
    }

    public String getRates() {
        return rates;
    }

    public void setRates(String rates) {
        this.rates = rates;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getPrincipalTel() {
        return principalTel;
    }

    public void setPrincipalTel(String principalTel) {
        this.principalTel = principalTel;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public String getCivilianrunRegisterNum() {
        return civilianrunRegisterNum;
    }

    public void setCivilianrunRegisterNum(String civilianrunRegisterNum) {
        this.civilianrunRegisterNum = civilianrunRegisterNum;
    }

    public Object getCivilianrunRegisterTime() {
        return civilianrunRegisterTime;
    }

    public void setCivilianrunRegisterTime(Object civilianrunRegisterTime) {
        this.civilianrunRegisterTime = civilianrunRegisterTime;
    }

    public Object getCivilianrunRegisterTimeLabel() {
        return civilianrunRegisterTimeLabel;
    }

    public void setCivilianrunRegisterTimeLabel(Object civilianrunRegisterTimeLabel) {
        this.civilianrunRegisterTimeLabel = civilianrunRegisterTimeLabel;
    }

    public String getAgedOrgLicence() {
        return agedOrgLicence;
    }

    public void setAgedOrgLicence(String agedOrgLicence) {
        this.agedOrgLicence = agedOrgLicence;
    }

    public Object getAgedOrgTime() {
        return agedOrgTime;
    }

    public void setAgedOrgTime(Object agedOrgTime) {
        this.agedOrgTime = agedOrgTime;
    }

    public Object getAgedOrgTimeLabel() {
        return agedOrgTimeLabel;
    }

    public void setAgedOrgTimeLabel(Object agedOrgTimeLabel) {
        this.agedOrgTimeLabel = agedOrgTimeLabel;
    }

    public String getFoodBizLicense() {
        return foodBizLicense;
    }

    public void setFoodBizLicense(String foodBizLicense) {
        this.foodBizLicense = foodBizLicense;
    }

    public Object getFoodBizTime() {
        return foodBizTime;
    }

    public void setFoodBizTime(Object foodBizTime) {
        this.foodBizTime = foodBizTime;
    }

    public Object getFoodBizTimeLabel() {
        return foodBizTimeLabel;
    }

    public void setFoodBizTimeLabel(Object foodBizTimeLabel) {
        this.foodBizTimeLabel = foodBizTimeLabel;
    }

    public String getFirefightingRecord() {
        return firefightingRecord;
    }

    public void setFirefightingRecord(String firefightingRecord) {
        this.firefightingRecord = firefightingRecord;
    }

    public Object getFirefightingRecordTime() {
        return firefightingRecordTime;
    }

    public void setFirefightingRecordTime(Object firefightingRecordTime) {
        this.firefightingRecordTime = firefightingRecordTime;
    }

    public Object getFirefightingRecordTimeLabel() {
        return firefightingRecordTimeLabel;
    }

    public void setFirefightingRecordTimeLabel(Object firefightingRecordTimeLabel) {
        this.firefightingRecordTimeLabel = firefightingRecordTimeLabel;
    }

    public String getServiceConcept() {
        return serviceConcept;
    }

    public void setServiceConcept(String serviceConcept) {
        this.serviceConcept = serviceConcept;
    }

    public String getDescExplain() {
        return descExplain;
    }

    public void setDescExplain(String descExplain) {
        this.descExplain = descExplain;
    }

    public String getBeadHouseLiveType() {
        return beadHouseLiveType;
    }

    public void setBeadHouseLiveType(String beadHouseLiveType) {
        this.beadHouseLiveType = beadHouseLiveType;
    }

    public Object getBeadHouseAppUrl() {
        return beadHouseAppUrl;
    }

    public void setBeadHouseAppUrl(Object beadHouseAppUrl) {
        this.beadHouseAppUrl = beadHouseAppUrl;
    }

    public Object getMediaList() {
        return mediaList;
    }

    public void setMediaList(Object mediaList) {
        this.mediaList = mediaList;
    }

    /**
     * Returns the stored list itself, which may be null, so callers need a null check before
     * iterating.
     */
    public List<BeadhouseLiveVOListBean> getBeadhouseLiveVOList() {
        return beadhouseLiveVOList;
    }

    public void setBeadhouseLiveVOList(List<BeadhouseLiveVOListBean> beadhouseLiveVOList) {
        this.beadhouseLiveVOList = beadhouseLiveVOList;
    }

    public List<BeadHouseMediaVOListBean> getBeadHouseMediaVOList() {
        return beadHouseMediaVOList;
    }

    /**
     * Replaces the list reference; passing null clears it.
     */
    public void setBeadHouseMediaVOList(List<BeadHouseMediaVOListBean> beadHouseMediaVOList) {
        this.beadHouseMediaVOList = beadHouseMediaVOList;
    }


}
