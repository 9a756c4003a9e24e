package com.qualavel.loveyinchuan.widget.image_previewer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预览的一张图片（网址或本地路径）
 */
public class Image implements Parcelable {
    public String url;
    // 缩略图（可为空）
    public String thumbUrl;

    public Image(String url) {
        this.url = url;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side swaps url
     * and thumbUrl.
     */
    protected Image(Parcel in) {
        url = in.readString();
        thumbUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(thumbUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
