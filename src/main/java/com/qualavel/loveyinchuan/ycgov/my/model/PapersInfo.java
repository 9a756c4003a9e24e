/*
 * Describes one certificate record as public string fields plus a list of CertImg image pairs, and
 * lets the record travel through Android Parcels. Callers either build it empty and fill it with
 * setters, or fill it in one step with the twelve-argument constructor. writeToParcel writes the
 * eleven strings and then the typed image list. The Parcel constructor reads them back in the same
 * order, using CertImg.CREATOR for the list, and CREATOR exposes that constructor to Android.
 */
package com.qualavel.loveyinchuan.ycgov.my.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 证件对应的信息
 * */

public class PapersInfo implements Parcelable {

    /**
     * 办公编号
     */
    public String workNo;
    /**
     * 有效
     */
    public String valid;
    /**
     * 证书编号
     */
    public String certNo;
    /**
     * 证书名字
     */
    public String certTypeName;
    /**
     * 签发日期
     */
    public String sigDate;
    /**
     * 证件号码
     */
    public String idCard;
    /*
     * 注册时间
     */
    public String regDate;
    /**
     * 证书类型编号
     */
    public String certTypeId;
    public String applicant;

    /**
     * 创建日期
     */
    public String createDate;

    /**
     * 发证机关名
     */
    public String regOffice;
    /**
     * Declared as a List, but a copy rebuilt from a Parcel holds an ArrayList of CertImg. Each
     * element is written through CertImg.writeToParcel.
     */
    public List<CertImg> certImgList;

    public PapersInfo (){

    }

    /**
     * The parameters follow the parcel order rather than the field declaration order, so sigDate
     * comes after certTypeId. The list is stored by reference, not copied, so later changes the
     * caller makes to it show through.
     */
    public PapersInfo(String workNo, String valid, String certNo, String certTypeName, String idCard, String regDate, String certTypeId, String sigDate, String regOffice, String applicant, String createDate, List<CertImg> certImgList) {
        this.workNo = workNo;
        this.valid = valid;
        this.certNo = certNo;
        this.certTypeName = certTypeName;
        this.idCard = idCard;
        this.regDate = regDate;
        this.certTypeId = certTypeId;
        this.sigDate = sigDate;
        this.regOffice = regOffice;
        this.applicant = applicant;
        this.createDate = createDate;
        this.certImgList = certImgList;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertTypeName(String certTypeName) {
        this.certTypeName = certTypeName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setCertTypeId(String certTypeId) {
        this.certTypeId = certTypeId;
    }

    public void setSigDate(String sigDate) {
        this.sigDate = sigDate;
    }

    public void setRegOffice(String regOffice) {
        this.regOffice = regOffice;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCertImgList(List<CertImg> certImgList) {
        this.certImgList = certImgList;
    }





    /**
     * Any field added to the class must be read here and written in writeToParcel at the same
     * position. A mismatch shifts every later string into the wrong field.
     */
    protected PapersInfo(Parcel in) {
        workNo = in.readString();
        valid = in.readString();
        certNo = in.readString();
        certTypeName = in.readString();
        idCard = in.readString();
        regDate = in.readString();
        certTypeId = in.readString();
        sigDate = in.readString();
        regOffice = in.readString();
        applicant = in.readString();
        createDate = in.readString();
        certImgList = in.createTypedArrayList(CertImg.CREATOR);
    }

    public static final Creator<PapersInfo> CREATOR = new Creator<PapersInfo>() {
        @Override
        public PapersInfo createFromParcel(Parcel in) {
            return new PapersInfo(in);
        }

        @Override
        public PapersInfo[] newArray(int size) {
            return new PapersInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(workNo);
        dest.writeString(valid);
        dest.writeString(certNo);
        dest.writeString(certTypeName);
        dest.writeString(idCard);
        dest.writeString(regDate);
        dest.writeString(certTypeId);
        dest.writeString(sigDate);
        dest.writeString(regOffice);
        dest.writeString(applicant);
        dest.writeString(createDate);
        // The list is written last, to match createTypedArrayList as the last read in the Parcel
        // constructor.
        dest.writeTypedList(certImgList);
    }
}
