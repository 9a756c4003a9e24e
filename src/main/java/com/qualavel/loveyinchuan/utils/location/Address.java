package com.qualavel.loveyinchuan.utils.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 定位结果的地址信息
 */
public class Address implements Parcelable {
    /**
     * Every field may be null; the parcel round trip keeps nulls.
     */
    public final String country;
    public final String countryCode;
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String street;
    public final String streetNumber;
    public final String address;
    public final String adcode;

    public Address(String country, String countryCode, String province, String city, String cityCode,
                   String district, String street, String streetNumber, String address, String adcode) {
        this.country = country;
        this.countryCode = countryCode;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
        this.address = address;
        this.adcode = adcode;
    }

    protected Address(Parcel in) {
        // The read order must match the write order in writeToParcel exactly: country,
        // countryCode, province, city, cityCode, district, street, streetNumber, address, adcode.
        // Reordering either side silently shifts the values.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        for (String s : new String[]{country, countryCode, province, city, cityCode, district, street, streetNumber, address, adcode}) {
            dest.writeString(s);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are held.
        return 0;
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
