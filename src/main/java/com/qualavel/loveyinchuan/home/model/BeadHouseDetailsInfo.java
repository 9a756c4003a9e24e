/*
 * Groups a bead house detail response into three parts: a MediaImgUrlBean, one BeadHouseBean and a
 * list of MediaListBean items, each a public field with a plain getter and setter that store and
 * return the reference as given.
 */
package com.qualavel.loveyinchuan.home.model;

import java.util.List;

/**
 * Description:养老院商城详情信息
 */
public class BeadHouseDetailsInfo {


    public MediaImgUrlBean mediaImgUrl;

    public BeadHouseBean beadHouse;

    public List<MediaListBean> mediaList;

    public MediaImgUrlBean getMediaImgUrl() {
        return mediaImgUrl;
    }

    public void setMediaImgUrl(MediaImgUrlBean mediaImgUrl) {
        this.mediaImgUrl = mediaImgUrl;
    }

    public BeadHouseBean getBeadHouse() {
        return beadHouse;
    }

    public void setBeadHouse(BeadHouseBean beadHouse) {
        this.beadHouse = beadHouse;
    }

    public List<MediaListBean> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<MediaListBean> mediaList) {
        this.mediaList = mediaList;
    }

}
