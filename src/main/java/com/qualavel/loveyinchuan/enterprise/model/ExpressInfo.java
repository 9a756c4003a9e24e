/*
 * A plain record for one express or mailing entry, held as 23 String fields with a getter and
 * setter each and made Parcelable so the platform can flatten it into a Parcel and rebuild it.
 * writeToParcel writes the fields in one fixed order and the Parcel constructor reads them back in
 * that same order. CREATOR calls that constructor when an instance is recreated, so the write list
 * and the read list must always change together.
 */
package com.qualavel.loveyinchuan.enterprise.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpressInfo implements Parcelable {

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public ExpressInfo() {
    }

    /**
     * Sets only name, so the other 22 fields start as null.
     */
    public ExpressInfo(String name) {
        this.name = name;
    }

    /**
     * All fields are Strings, so the dates, the isNewRecord flag and the status code are kept as
     * text. Nothing here parses or validates them.
     */
    private String operationDate;
    private String updateDate;
    private String address;
    private String officeNumber;
    private String goodsCategory;
    private String isNewRecord;
    private String source;
    private String postNumber;
    private String mailingPhone;
    private String emsMsgName;
    private String phone;
    private String mailingAddress;
    private String street;
    private String name;
    private String statusName;
    private String emsMsgPhone;
    private String postCode;
    private String id;
    private String txLogisticID;
    private String remarks;
    private String createDate;
    private String status;
    private String expStateName;

    /**
     * Parcel data is positional, so each readString here must match the writeString at the same
     * position in writeToParcel. A new field must go into both lists at the same place, or every
     * later field is read into the wrong member. Null strings round-trip as null.
     */
    protected ExpressInfo(Parcel in) {
        operationDate = in.readString();
        updateDate = in.readString();
        address = in.readString();
        officeNumber = in.readString();
        goodsCategory = in.readString();
        isNewRecord = in.readString();
        source = in.readString();
        postNumber = in.readString();
        mailingPhone = in.readString();
        emsMsgName = in.readString();
        phone = in.readString();
        mailingAddress = in.readString();
        street = in.readString();
        name = in.readString();
        statusName = in.readString();
        emsMsgPhone = in.readString();
        postCode = in.readString();
        id = in.readString();
        txLogisticID = in.readString();
        remarks = in.readString();
        createDate = in.readString();
        status = in.readString();
        expStateName = in.readString();
    }

    /**
     * Getters and setters store and return the reference as given, with no checks or trimming.
     */
    public String getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(String operationDate) {
        this.operationDate = operationDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOfficeNumber() {
        return officeNumber;
    }

    public void setOfficeNumber(String officeNumber) {
        this.officeNumber = officeNumber;
    }

    public String getGoodsCategory() {
        return goodsCategory;
    }

    public void setGoodsCategory(String goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    /**
     * Returns the raw string, not a boolean, so callers must compare the text themselves.
     */
    public String getIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(String isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPostNumber() {
        return postNumber;
    }

    public void setPostNumber(String postNumber) {
        this.postNumber = postNumber;
    }

    public String getMailingPhone() {
        return mailingPhone;
    }

    public void setMailingPhone(String mailingPhone) {
        this.mailingPhone = mailingPhone;
    }

    public String getEmsMsgName() {
        return emsMsgName;
    }

    public void setEmsMsgName(String emsMsgName) {
        this.emsMsgName = emsMsgName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMailingAddress() {
        return mailingAddress;
    }

    public void setMailingAddress(String mailingAddress) {
        this.mailingAddress = mailingAddress;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getEmsMsgPhone() {
        return emsMsgPhone;
    }

    public void setEmsMsgPhone(String emsMsgPhone) {
        this.emsMsgPhone = emsMsgPhone;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTxLogisticID() {
        return txLogisticID;
    }

    public void setTxLogisticID(String txLogisticID) {
        this.txLogisticID = txLogisticID;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpStateName() {
        return expStateName;
    }

    public void setExpStateName(String expStateName) {
        this.expStateName = expStateName;
    }

    /**
     * Returns 0 because the object holds only Strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operationDate);
        dest.writeString(updateDate);
        dest.writeString(address);
        dest.writeString(officeNumber);
        dest.writeString(goodsCategory);
        dest.writeString(isNewRecord);
        dest.writeString(source);
        dest.writeString(postNumber);
        dest.writeString(mailingPhone);
        dest.writeString(emsMsgName);
        dest.writeString(phone);
        dest.writeString(mailingAddress);
        dest.writeString(street);
        dest.writeString(name);
        dest.writeString(statusName);
        dest.writeString(emsMsgPhone);
        dest.writeString(postCode);
        dest.writeString(id);
        dest.writeString(txLogisticID);
        dest.writeString(remarks);
        dest.writeString(createDate);
        dest.writeString(status);
        dest.writeString(expStateName);
    }

    /**
     * The platform looks this field up by the name CREATOR to rebuild ExpressInfo instances, so it
     * must stay public, static and keep that name.
     */
    public static final Creator<ExpressInfo> CREATOR = new Creator<ExpressInfo>() {
        @Override
        public ExpressInfo createFromParcel(Parcel source) {
            return new ExpressInfo(source);
        }

        @Override
        public ExpressInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the platform fills it
            // with createFromParcel.
            return new ExpressInfo[size];
        }
    };
}
