/*
 * Describes one media item: its id, a takeAPictureId link, type, name, URL, float width and
 * height, and a creation time kept as a String. It is passed between components as a Parcelable.
 * The Parcel constructor and writeToParcel form a pair that must read and write the same fields in
 * the same order.
 */
package com.qualavel.loveyinchuan.take_picture.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PicMedia implements Parcelable {
    private int mediaId;
    private int takeAPictureId;
    private String mediaType;
    private String mediaName;
    private String mediaUrl;
    /**
     * Width and height are floats, written with writeFloat and read back with readFloat, so
     * fractional values survive the parcel.
     */
    private float mediaWidth;
    private float mediaHeight;
    /**
     * The time is kept as text rather than a Date and is parceled as a plain string with no
     * conversion.
     */
    private String createTime;

    /**
     * Leaves fields at their defaults (0, 0f, null) so they can be filled through the setters.
     */
    public PicMedia() {
    }

    /**
     * Mirrors writeToParcel field by field: two ints, three strings, two floats, then the time
     * string. Any mismatch would misread every field that follows.
     */
    protected PicMedia(Parcel in) {
        mediaId = in.readInt();
        takeAPictureId = in.readInt();
        mediaType = in.readString();
        mediaName = in.readString();
        mediaUrl = in.readString();
        mediaWidth = in.readFloat();
        mediaHeight = in.readFloat();
        createTime = in.readString();
    }

    /**
     * The static CREATOR the framework uses to rebuild instances and typed arrays.
     */
    public static final Creator<PicMedia> CREATOR = new Creator<PicMedia>() {
        @Override
        public PicMedia createFromParcel(Parcel in) {
            return new PicMedia(in);
        }

        @Override
        public PicMedia[] newArray(int size) {
            return new PicMedia[size];
        }
    };

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public int getTakeAPictureId() {
        return takeAPictureId;
    }

    public void setTakeAPictureId(int takeAPictureId) {
        this.takeAPictureId = takeAPictureId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public float getMediaWidth() {
        return mediaWidth;
    }

    public void setMediaWidth(float mediaWidth) {
        this.mediaWidth = mediaWidth;
    }

    public float getMediaHeight() {
        return mediaHeight;
    }

    public void setMediaHeight(float mediaHeight) {
        this.mediaHeight = mediaHeight;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mediaId);
        dest.writeInt(takeAPictureId);
        dest.writeString(mediaType);
        dest.writeString(mediaName);
        dest.writeString(mediaUrl);
        dest.writeFloat(mediaWidth);
        dest.writeFloat(mediaHeight);
        // Written last, so a field added after it must also be read last in the Parcel
        // constructor.
        dest.writeString(createTime);
    }
}
