/*
 * Carries four image URL strings. Each URL is reachable both as a public field and through a
 * getter and setter that read and write that same field. No constructor is declared, so each URL
 * stays null until it is set, and nothing checks what the strings contain.
 */
package com.qualavel.loveyinchuan.home.model;

public class MediaImgUrlBean {
    public String foodImgUrl;
    public String firefightingImgUrl;
    public String agedOrgImgUrl;
    public String civilianrunImgUrl;

    public String getFoodImgUrl() {
        return foodImgUrl;
    }

    public void setFoodImgUrl(String foodImgUrl) {
        this.foodImgUrl = foodImgUrl;
    }

    public String getFirefightingImgUrl() {
        return firefightingImgUrl;
    }

    public void setFirefightingImgUrl(String firefightingImgUrl) {
        this.firefightingImgUrl = firefightingImgUrl;
    }

    public String getAgedOrgImgUrl() {
        return agedOrgImgUrl;
    }

    public void setAgedOrgImgUrl(String agedOrgImgUrl) {
        this.agedOrgImgUrl = agedOrgImgUrl;
    }

    public String getCivilianrunImgUrl() {
        return civilianrunImgUrl;
    }

    public void setCivilianrunImgUrl(String civilianrunImgUrl) {
        this.civilianrunImgUrl = civilianrunImgUrl;
    }
}
