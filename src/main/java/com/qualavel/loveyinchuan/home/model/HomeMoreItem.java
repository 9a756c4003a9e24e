/*
 * Plain mutable record for one entry, holding a type code, an image id, a name, a native-jump
 * flag, an action URL and a delete flag. Each constructor sets a different subset of these fields
 * and leaves the rest at 0, null or false.
 */
package com.qualavel.loveyinchuan.home.model;

public class HomeMoreItem {
    public int type;
    public int imageId;
    public String name;
    public boolean jumpNative;
    public String actionUrl;
    public boolean isDelete;

    /**
     * isDelete() and setDelete() wrap the public isDelete field, so reads and writes through the
     * field or the methods see the same value.
     */
    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public HomeMoreItem(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public HomeMoreItem(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public HomeMoreItem(int type, String name, boolean jumpNative) {
        this.type = type;
        this.name = name;
        this.jumpNative = jumpNative;
    }

    public HomeMoreItem(int type, int imageId, String name, boolean jumpNative, String actionUrl) {
        this.type = type;
        this.imageId = imageId;
        this.name = name;
        this.jumpNative = jumpNative;
        this.actionUrl = actionUrl;
    }

    public HomeMoreItem() {
    }
}
