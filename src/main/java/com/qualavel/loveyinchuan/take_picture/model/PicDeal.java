/*
 * Holds one processing record, made up of three int ids, a title, a description and a time, with
 * getters and setters. It travels between Android components as a Parcelable. The Parcel
 * constructor must read fields in the same order writeToParcel writes them, because Parcel reads
 * are positional.
 */
package com.qualavel.loveyinchuan.take_picture.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class PicDeal implements Parcelable {
    private int dealId;
    private int takeAPictureId;
    private int handlerId;
    private String dealProcessTitle;
    private String dealProcessDesc;
    private Date dealTime;

    /**
     * Leaves the ids at 0 and the strings and time null until the setters run.
     */
    public PicDeal() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other shifts every later value.
     */
    protected PicDeal(Parcel in) {
        dealId = in.readInt();
        takeAPictureId = in.readInt();
        handlerId = in.readInt();
        dealProcessTitle = in.readString();
        dealProcessDesc = in.readString();
        // Time travels as a presence flag then epoch milliseconds, so a parceled copy gets a new
        // Date with the same instant, or null when none was set.
        dealTime = in.readByte() != 0 ? new Date(in.readLong()) : null;
    }

    /**
     * Required by Parcelable; the framework uses it to rebuild single PicDeal objects and arrays
     * of them.
     */
    public static final Creator<PicDeal> CREATOR = new Creator<PicDeal>() {
        @Override
        public PicDeal createFromParcel(Parcel in) {
            return new PicDeal(in);
        }

        @Override
        public PicDeal[] newArray(int size) {
            return new PicDeal[size];
        }
    };

    public int getDealId() {
        return dealId;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public int getTakeAPictureId() {
        return takeAPictureId;
    }

    public void setTakeAPictureId(int takeAPictureId) {
        this.takeAPictureId = takeAPictureId;
    }

    public int getHandlerId() {
        return handlerId;
    }

    public void setHandlerId(int handlerId) {
        this.handlerId = handlerId;
    }

    public String getDealProcessDesc() {
        return dealProcessDesc;
    }

    public void setDealProcessDesc(String dealProcessDesc) {
        this.dealProcessDesc = dealProcessDesc;
    }

    /**
     * Returns the stored Date object itself, so a caller who mutates it changes this record's
     * time.
     */
    public Date getDealTime() {
        return dealTime;
    }

    public void setDealTime(Date dealTime) {
        this.dealTime = dealTime;
    }

    public String getDealProcessTitle() {
        return dealProcessTitle;
    }

    public void setDealProcessTitle(String dealProcessTitle) {
        this.dealProcessTitle = dealProcessTitle;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dealId);
        dest.writeInt(takeAPictureId);
        dest.writeInt(handlerId);
        dest.writeString(dealProcessTitle);
        dest.writeString(dealProcessDesc);
        // A null dealTime is written as an absent flag with no time following.
        dest.writeByte((byte) (dealTime != null ? 1 : 0));
        // The long is skipped when the time is null, which keeps the reader in step because it
        // reads a long only after a nonzero flag.
        if (dealTime != null) {
            dest.writeLong(dealTime.getTime());
        }
    }
}
