/*
 * Describes one media entry attached to a bead house: int IDs and category, a media path string,
 * and untyped type, name and creation-time fields. BeadHouseBean keeps these in its
 * beadHouseMediaVOList, and every field is public with a matching getter and setter.
 */
package com.qualavel.loveyinchuan.home.model;

public class BeadHouseMediaVOListBean {

    public int mediaID;
    /**
     * houseID is a plain int, and nothing ties it to the containing BeadHouseBean's houseId, so
     * the two can differ.
     */
    public int houseID;
    public int mediaCategory;
    /**
     * Object-typed fields keep any assigned value, so cast them only after checking the runtime
     * type.
     */
    public Object mediaType;
    public Object mediaName;
    public String mediaPath;
    public Object createTime;
    public Object createTimeLabel;

    public int getMediaID() {
        return mediaID;
    }

    public void setMediaID(int mediaID) {
        this.mediaID = mediaID;
    }

    public int getHouseID() {
        return houseID;
    }

    public void setHouseID(int houseID) {
        this.houseID = houseID;
    }

    public int getMediaCategory() {
        return mediaCategory;
    }

    public void setMediaCategory(int mediaCategory) {
        this.mediaCategory = mediaCategory;
    }

    public Object getMediaType() {
        return mediaType;
    }

    public void setMediaType(Object mediaType) {
        this.mediaType = mediaType;
    }

    public Object getMediaName() {
        return mediaName;
    }

    public void setMediaName(Object mediaName) {
        this.mediaName = mediaName;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getCreateTimeLabel() {
        return createTimeLabel;
    }

    public void setCreateTimeLabel(Object createTimeLabel) {
        this.createTimeLabel = createTimeLabel;
    }
}
