/*
 * Holds a summary of one entry as six strings and implements Parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor handle all six fields in
 * one fixed order: title, totalCost, id, mechanism, medicalType, visitingTime. The fields are
 * declared in two groups with accessors between them, but declaration order has no effect on
 * parcelling; only the write and read order matters.
 */
package com.qualavel.loveyinchuan.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MedicalInfo implements Parcelable {
    private String title;
    private String totalCost;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    private String id;
    private String mechanism;
    private String medicalType;
    private String visitingTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMechanism() {
        return mechanism;
    }

    public void setMechanism(String mechanism) {
        this.mechanism = mechanism;
    }

    public String getMedicalType() {
        return medicalType;
    }

    public void setMedicalType(String medicalType) {
        this.medicalType = medicalType;
    }

    public String getVisitingTime() {
        return visitingTime;
    }

    public void setVisitingTime(String visitingTime) {
        this.visitingTime = visitingTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format shared with MedicalInfo(Parcel). A new field has to be written
        // here and read there at the same position, or every later field shifts.
        dest.writeString(title);
        dest.writeString(totalCost);
        dest.writeString(id);
        dest.writeString(mechanism);
        dest.writeString(medicalType);
        dest.writeString(visitingTime);
    }

    public MedicalInfo() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. A null string written
     * with writeString comes back as null.
     */
    protected MedicalInfo(Parcel in) {
        title = in.readString();
        totalCost = in.readString();
        id = in.readString();
        mechanism = in.readString();
        medicalType = in.readString();
        visitingTime = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling, and createFromParcel hands the Parcel to
     * the protected constructor.
     */
    public static final Creator<MedicalInfo> CREATOR = new Creator<MedicalInfo>() {
        @Override
        public MedicalInfo createFromParcel(Parcel in) {
            return new MedicalInfo(in);
        }

        @Override
        public MedicalInfo[] newArray(int size) {
            return new MedicalInfo[size];
        }
    };
}
