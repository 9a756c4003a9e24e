/*
 * Holds three strings, checkingDate, activeId and checkingDoc, as public fields with matching
 * accessors. It implements Parcelable so it can be passed between Android components, and
 * writeToParcel and the Parcel constructor handle the three strings in that order.
 */
package com.qualavel.loveyinchuan.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PropertyImg implements Parcelable {
    public String checkingDate;
    public String activeId;
    public String checkingDoc;

    /**
     * Reads the three strings in the order writeToParcel writes them. All three are strings, so a
     * mismatch would not fail; it would just swap the values.
     */
    protected PropertyImg(Parcel in) {
        checkingDate = in.readString();
        activeId = in.readString();
        checkingDoc = in.readString();
    }

    /**
     * Android finds this field by name when it rebuilds PropertyImg from a Parcel.
     */
    public static final Creator<PropertyImg> CREATOR = new Creator<PropertyImg>() {
        @Override
        public PropertyImg createFromParcel(Parcel in) {
            return new PropertyImg(in);
        }

        @Override
        public PropertyImg[] newArray(int size) {
            return new PropertyImg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkingDate);
        dest.writeString(activeId);
        dest.writeString(checkingDoc);
    }

    public PropertyImg() {
    }

    public String getCheckingDate() {
        return checkingDate;
    }

    public void setCheckingDate(String checkingDate) {
        this.checkingDate = checkingDate;
    }

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public String getCheckingDoc() {
        return checkingDoc;
    }

    public void setCheckingDoc(String checkingDoc) {
        this.checkingDoc = checkingDoc;
    }
}
