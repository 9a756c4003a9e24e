/*
 * Immutable pair of a type name and an id string that can be passed through Parcels. Both fields
 * are final and set only by the two constructors.
 */
package com.qualavel.loveyinchuan.take_picture.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PicType implements Parcelable {

    public final String typeName;
    public final String typeID;

    public PicType(String typeName, String typeID) {
        this.typeName = typeName;
        this.typeID = typeID;
    }

    /**
     * Private and reached only through CREATOR; it reads the name, then the id, matching
     * writeToParcel.
     */
    private PicType(Parcel in) {
        typeName = in.readString();
        typeID = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeName);
        dest.writeString(typeID);
    }

    public static final Creator<PicType> CREATOR = new Creator<PicType>() {
        @Override
        public PicType createFromParcel(Parcel in) {
            return new PicType(in);
        }

        @Override
        public PicType[] newArray(int size) {
            return new PicType[size];
        }
    };

}
