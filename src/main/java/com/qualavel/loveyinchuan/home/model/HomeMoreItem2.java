/*
 * Mutable record for one entry with a type code, an image id, a background id, a name, a hind
 * text, a native-jump flag and an action URL. Any field a constructor does not take stays 0, null
 * or false.
 */
package com.qualavel.loveyinchuan.home.model;

public class HomeMoreItem2 {
    public int type;
    public int imageId;
    public int backgroundId;
    public String name;
    public String hind;
    public boolean jumpNative;
    public String actionUrl;

    /**
     * Image form: type and backgroundId stay 0 and hind stays null.
     */
    public HomeMoreItem2(int imageId, String name, boolean jumpNative, String actionUrl) {
        this.imageId = imageId;
        this.name = name;
        this.jumpNative = jumpNative;
        this.actionUrl = actionUrl;
    }

    /**
     * Background form: imageId stays 0 and hind stays null. The first int is type and the second
     * is backgroundId, so swapping them still compiles but stores the wrong values.
     */
    public HomeMoreItem2(int type, int backgroundId, String name, boolean jumpNative, String actionUrl) {
        this.type = type;
        this.backgroundId = backgroundId;
        this.name = name;
        this.jumpNative = jumpNative;
        this.actionUrl = actionUrl;
    }

    public HomeMoreItem2(int type, int imageId, int backgroundId, String name, String hind, boolean jumpNative, String actionUrl) {
        this.type = type;
        this.imageId = imageId;
        this.backgroundId = backgroundId;
        this.name = name;
        this.hind = hind;
        this.jumpNative = jumpNative;
        this.actionUrl = actionUrl;
    }

    public HomeMoreItem2() {
    }
}
