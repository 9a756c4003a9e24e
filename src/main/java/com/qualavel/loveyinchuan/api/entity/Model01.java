/*
 * Pairs a title with a url; both fields are public and set by the constructor.
 */
package com.qualavel.loveyinchuan.api.entity;

public class Model01 {
    public Model01(String title, String url){
        this.title=title;
        this.url=url;
    }

    public String title;
    public String url;
}
