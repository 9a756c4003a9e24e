/*
 * Wraps a single image URL string, set through the one-argument constructor, the setter or the
 * public field. The no-argument constructor leaves it null.
 */
package com.qualavel.loveyinchuan.home.model;

public class MediaListBean {
    public String houseImgUrl;

    public MediaListBean(String houseImgUrl) {

        this.houseImgUrl = houseImgUrl;
    }

    public String getHouseImgUrl() {
        return houseImgUrl;
    }

    public void setHouseImgUrl(String houseImgUrl) {
        this.houseImgUrl = houseImgUrl;
    }

    public MediaListBean() {

    }
}
