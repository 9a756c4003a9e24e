/*
 * Immutable snapshot of one location fix: coordinates, altitude, speed, accuracy radius, fix time
 * as a string, and a resolved Address. It is passed between components as a Parcelable.
 */
package com.qualavel.loveyinchuan.utils.location;

import android.os.Parcel;
import android.os.Parcelable;

public class MyLocation implements Parcelable {
    public final double latitude;
    public final double longitude;
    public final double altitude;
    public final float speed;
    public final float radius;
    public final String time;
    public final Address address;

    public MyLocation(double latitude, double longitude, double altitude, float speed,
                      float radius,
                      String time, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.speed = speed;
        this.time = time;
        this.address = address;
        this.radius = radius;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other corrupts every field after the change.
     */
    protected MyLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        altitude = in.readDouble();
        speed = in.readFloat();
        radius = in.readFloat();
        time = in.readString();
        // Uses Address's class loader so the nested Parcelable can be rebuilt.
        address = in.readParcelable(Address.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeFloat(speed);
        dest.writeFloat(radius);
        dest.writeString(time);
        dest.writeParcelable(address, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract. The platform uses it to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Creator<MyLocation> CREATOR = new Creator<MyLocation>() {
        @Override
        public MyLocation createFromParcel(Parcel in) {
            return new MyLocation(in);
        }

        @Override
        public MyLocation[] newArray(int size) {
            return new MyLocation[size];
        }
    };
}
