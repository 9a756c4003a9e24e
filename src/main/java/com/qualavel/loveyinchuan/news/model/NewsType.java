/*
 * Pairs a display name with a string code for one article category and makes the pair Parcelable,
 * so it can be passed through a Bundle or Intent. writeToParcel writes the name and then the code.
 * The private Parcel constructor must read them back in that same order, or the two values swap.
 * Android rebuilds instances through CREATOR.
 */
package com.qualavel.loveyinchuan.news.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsType implements Parcelable {

    public String articleTypeName;
    public String idCode;

    public NewsType() {
    }

    public NewsType(String articleTypeName, String idCode) {
        this.articleTypeName = articleTypeName;
        this.idCode = idCode;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: name first, then code.
     */
    private NewsType(Parcel in) {
        articleTypeName = in.readString();
        idCode = in.readString();
    }

    public static final Creator<NewsType> CREATOR = new Creator<NewsType>() {
        @Override
        public NewsType createFromParcel(Parcel in) {
            return new NewsType(in);
        }

        @Override
        public NewsType[] newArray(int size) {
            return new NewsType[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(articleTypeName);
        dest.writeString(idCode);
    }

    public void setArticleTypeName(String articleTypeName) {
        this.articleTypeName = articleTypeName;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }
}
