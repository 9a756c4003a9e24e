/*
 * Holds a user's profile (identity number, addresses, contact and delivery details, photo path and
 * online status) and lets it cross Android Parcels. writeToParcel and the Parcel constructor
 * handle the same ten fields in the same order, starting with userID and ending with the online
 * flag, and CREATOR wraps that constructor. Every field is public and also has a setter.
 */
package com.qualavel.loveyinchuan.ycgov.my.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
    /**
     * realName, type and authFlag are not written to or read from the Parcel, so a copy rebuilt
     * from a Parcel has null, 0 and 0 for them.
     */
    public String realName;
    public int type;
    public int authFlag;


    public int userID;
    public String IDCard;
    public String address;
    public String email;
    public String receiver;
    public String deliveryAddress;
    public String postcode;
    public String receiverTel;
    public String photo;
    public boolean online;


    public UserInfo() {

    }

    /**
     * Reads must mirror writeToParcel: one int first, then eight strings, then one byte.
     */
    protected UserInfo(Parcel in) {
        userID = in.readInt();
        IDCard = in.readString();
        address = in.readString();
        email = in.readString();
        receiver = in.readString();
        deliveryAddress = in.readString();
        postcode = in.readString();
        receiverTel = in.readString();
        photo = in.readString();
        // Any nonzero byte becomes true; writeToParcel only writes 1 or 0, so online true is
        // written as 1 and read back as true.
        online = in.readByte() != 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userID);
        dest.writeString(IDCard);
        dest.writeString(address);
        dest.writeString(email);
        dest.writeString(receiver);
        dest.writeString(deliveryAddress);
        dest.writeString(postcode);
        dest.writeString(receiverTel);
        dest.writeString(photo);
        dest.writeByte((byte) (online ? 1 : 0));
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAuthFlag(int authFlag) {
        this.authFlag = authFlag;
    }
}
