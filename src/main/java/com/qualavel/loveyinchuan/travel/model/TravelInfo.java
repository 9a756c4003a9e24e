/*
 * Mutable data holder for one scenic spot: its id, name, short and full introduction, first
 * picture path and comment count, each with a plain getter and setter. The fields are declared
 * after the accessors. The string fields stay null and the int fields stay 0 until they are set.
 */
package com.qualavel.loveyinchuan.travel.model;

public class TravelInfo {
    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getSpotID() {
        return spotID;
    }

    public void setSpotID(int spotID) {
        this.spotID = spotID;
    }

    public String getFirstPicture() {
        return firstPicture;
    }

    public void setFirstPicture(String firstPicture) {
        this.firstPicture = firstPicture;
    }

    public String getSpotName() {
        return spotName;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public String getSimpleIntro() {
        return simpleIntro;
    }

    public void setSimpleIntro(String simpleIntro) {
        this.simpleIntro = simpleIntro;
    }

    private String introduction;
    private int commentNum;
    private int spotID;
    private String firstPicture;
    private String spotName;
    private String simpleIntro;
}
