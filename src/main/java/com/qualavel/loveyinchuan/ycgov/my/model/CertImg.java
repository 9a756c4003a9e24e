/*
 * Pairs a certificate image path with a watermarked image path so the pair can cross Android
 * Parcel boundaries. writeToParcel writes the two strings, and the Parcel constructor, called
 * through CREATOR, reads them back in the same order. PapersInfo relies on this CREATOR to rebuild
 * its image list.
 */
package com.qualavel.loveyinchuan.ycgov.my.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 证书对应的证书图片，水印图片
 * */

public class CertImg implements Parcelable {
    public String certPath;
    public String certWaterPath;

    public CertImg(){}
    public CertImg(String certPath, String certWaterPath) {
        this.certPath = certPath;
        this.certWaterPath = certWaterPath;
    }
    public String getCertPath() {
        return certPath;
    }

    public void setCertPath(String certPath) {
        this.certPath = certPath;
    }

    public String getCertWaterPath() {
        return certWaterPath;
    }

    public void setCertWaterPath(String certWaterPath) {
        this.certWaterPath = certWaterPath;
    }

    /**
     * Reads must follow the order used by writeToParcel; swapping either side would exchange the
     * two paths.
     */
    protected CertImg(Parcel in) {
        certPath = in.readString();
        certWaterPath = in.readString();
    }

    public static final Creator<CertImg> CREATOR = new Creator<CertImg>() {
        @Override
        public CertImg createFromParcel(Parcel in) {
            return new CertImg(in);
        }

        @Override
        public CertImg[] newArray(int size) {
            return new CertImg[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(certPath);
        dest.writeString(certWaterPath);
    }
}
