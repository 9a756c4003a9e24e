/*
 * Pairs a bead house ID with a live type ID as ints, plus untyped person count and type name
 * fields; BeadHouseBean holds these in beadhouseLiveVOList, and each field has a plain getter and
 * setter.
 */
package com.qualavel.loveyinchuan.home.model;

public  class BeadhouseLiveVOListBean {

    public int houseID;
    public int liveTypeID;
    public Object personNum;
    public Object liveTypeName;


    public int getHouseID() {
        return houseID;
    }

    public void setHouseID(int houseID) {
        this.houseID = houseID;
    }

    public int getLiveTypeID() {
        return liveTypeID;
    }

    public void setLiveTypeID(int liveTypeID) {
        this.liveTypeID = liveTypeID;
    }

    public Object getPersonNum() {
        return personNum;
    }

    public void setPersonNum(Object personNum) {
        this.personNum = personNum;
    }

    public Object getLiveTypeName() {
        return liveTypeName;
    }

    public void setLiveTypeName(Object liveTypeName) {
        this.liveTypeName = liveTypeName;
    }
}
