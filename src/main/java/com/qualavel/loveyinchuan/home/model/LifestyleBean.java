package com.qualavel.loveyinchuan.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 生活指数：type 类型，brf 简要，txt 详细描述。
 */
public class LifestyleBean implements Parcelable {
    private String type;
    private String brf;
    private String txt;

    /**
     * 天气接口的 JSON 由 fastjson 解析：需要无参构造和 setter
     */
    public LifestyleBean() {
    }

    /**
     * Must read in the same order writeToParcel writes: type, brf, txt. A mismatch swaps the
     * values between fields.
     */
    protected LifestyleBean(Parcel in) {
        type = in.readString();
        brf = in.readString();
        txt = in.readString();
    }

    /**
     * Android finds this by the exact public static name CREATOR; renaming it breaks unparceling.
     */
    public static final Creator<LifestyleBean> CREATOR = new Creator<LifestyleBean>() {
        @Override
        public LifestyleBean createFromParcel(Parcel in) {
            return new LifestyleBean(in);
        }

        @Override
        public LifestyleBean[] newArray(int size) {
            return new LifestyleBean[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getBrf() {
        return brf;
    }

    public String getTxt() {
        return txt;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBrf(String brf) {
        this.brf = brf;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    @Override
    public int describeContents() {
        // The parcel contains only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(brf);
        dest.writeString(txt);
    }
}
