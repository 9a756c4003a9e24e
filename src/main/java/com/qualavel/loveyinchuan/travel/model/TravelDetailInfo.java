package com.qualavel.loveyinchuan.travel.model;

import java.util.List;

/**
 * 景点详情（getScenicSpotById）：介绍、地址、开放时间、乘车路线、评论数
 */
public class TravelDetailInfo {
    /**
     * Plain data holder. Unset ints stay 0 and unset strings stay null.
     */
    private int spotID;
    private String spotName;
    private String introduction;
    private String address;
    private String businessHours;
    private String firstPicture;
    /**
     * A stored count only. This class holds no comment list to check it against.
     */
    private int commentNum;
    /**
     * Stays null until set. The getter returns the same list object given to the setter, so a
     * change through one reference shows through the other.
     */
    private List<RideGuideInfo> rideGuideList;

    public int getSpotID() {
        return spotID;
    }

    public void setSpotID(int spotID) {
        this.spotID = spotID;
    }

    public String getSpotName() {
        return spotName;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getFirstPicture() {
        return firstPicture;
    }

    public void setFirstPicture(String firstPicture) {
        this.firstPicture = firstPicture;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public List<RideGuideInfo> getRideGuideList() {
        return rideGuideList;
    }

    public void setRideGuideList(List<RideGuideInfo> rideGuideList) {
        this.rideGuideList = rideGuideList;
    }
}
