package com.qualavel.loveyinchuan.travel.model;

/**
 * 景点的一张图片（getScenicSpotMediaList 的一行）
 */
public class PictureInfo {
    private int mediaID;
    private int spotID;
    private String mediaName;
    private String mediaPath;

    public int getMediaID() {
        return mediaID;
    }

    public void setMediaID(int mediaID) {
        this.mediaID = mediaID;
    }

    public int getSpotID() {
        return spotID;
    }

    public void setSpotID(int spotID) {
        this.spotID = spotID;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }
}
