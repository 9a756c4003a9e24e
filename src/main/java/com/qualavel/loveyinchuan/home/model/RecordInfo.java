/*
 * Holds one record of nine String fields and two double fields, contractValue and contractArea.
 * Each field is public and also has a getter and setter. The class implements Parcelable so it can
 * be passed between Android components. writeToParcel and the Parcel constructor process all
 * eleven fields in declaration order, with the two doubles at positions two and eleven.
 */
package com.qualavel.loveyinchuan.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordInfo implements Parcelable {

    public String djUpdateDate;
    /**
     * Stored as a double, so a value such as 0.1 is held as the nearest binary approximation. A
     * Parcel round trip keeps the exact bits.
     */
    public double contractValue;
    public String djStatus;
    public String contractNO;
    public String btel;
    public String location;
    public String buyerName;
    public String bcardName;
    public String cbuyerID;
    public String bcardNO;
    public double contractArea;

    /**
     * Reads must mirror writeToParcel in both order and type, using readDouble wherever
     * writeDouble was used. If contractValue were read with readString, the parcel would be
     * misread from that point on.
     */
    protected RecordInfo(Parcel in) {
        djUpdateDate = in.readString();
        contractValue = in.readDouble();
        djStatus = in.readString();
        contractNO = in.readString();
        btel = in.readString();
        location = in.readString();
        buyerName = in.readString();
        bcardName = in.readString();
        cbuyerID = in.readString();
        bcardNO = in.readString();
        contractArea = in.readDouble();
    }

    /**
     * Android looks up this public static field by name to rebuild RecordInfo instances from a
     * Parcel.
     */
    public static final Creator<RecordInfo> CREATOR = new Creator<RecordInfo>() {
        @Override
        public RecordInfo createFromParcel(Parcel in) {
            return new RecordInfo(in);
        }

        @Override
        public RecordInfo[] newArray(int size) {
            return new RecordInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format shared with RecordInfo(Parcel). Inserting a field in the
        // middle moves every later field on both sides.
        dest.writeString(djUpdateDate);
        dest.writeDouble(contractValue);
        dest.writeString(djStatus);
        dest.writeString(contractNO);
        dest.writeString(btel);
        dest.writeString(location);
        dest.writeString(buyerName);
        dest.writeString(bcardName);
        dest.writeString(cbuyerID);
        dest.writeString(bcardNO);
        dest.writeDouble(contractArea);
    }

    /**
     * Leaves the strings null and both doubles at 0.0, so an unset contractValue or contractArea
     * reads as 0.0 rather than as absent.
     */
    public RecordInfo() {
    }

    public String getDjUpdateDate() {
        return djUpdateDate;
    }

    public void setDjUpdateDate(String djUpdateDate) {
        this.djUpdateDate = djUpdateDate;
    }

    public double getContractValue() {
        return contractValue;
    }

    public void setContractValue(double contractValue) {
        this.contractValue = contractValue;
    }

    public String getDjStatus() {
        return djStatus;
    }

    public void setDjStatus(String djStatus) {
        this.djStatus = djStatus;
    }

    public String getContractNO() {
        return contractNO;
    }

    public void setContractNO(String contractNO) {
        this.contractNO = contractNO;
    }

    public String getBtel() {
        return btel;
    }

    public void setBtel(String btel) {
        this.btel = btel;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBcardName() {
        return bcardName;
    }

    public void setBcardName(String bcardName) {
        this.bcardName = bcardName;
    }

    public String getCbuyerID() {
        return cbuyerID;
    }

    public void setCbuyerID(String cbuyerID) {
        this.cbuyerID = cbuyerID;
    }

    public String getBcardNO() {
        return bcardNO;
    }

    public void setBcardNO(String bcardNO) {
        this.bcardNO = bcardNO;
    }

    public double getContractArea() {
        return contractArea;
    }

    public void setContractArea(double contractArea) {
        this.contractArea = contractArea;
    }
}
