/*
 * Item built from an int image value and a name; the constructor leaves imgUrl null.
 */
package com.qualavel.loveyinchuan.api.entity;

public class CommunityItemBean {

    public CommunityItemBean(int imgPath,String name){
        this.imgPath=imgPath;
        this.name=name;
    }

    int imgPath;
    String name;
    String imgUrl;
}
