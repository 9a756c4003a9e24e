/*
 * Holds one news item as plain mutable fields with matching getters and setters and no other
 * logic: no validation and only the default constructor, so each field starts as null, 0 or 0L
 * until something assigns it. The fields are public, so callers can reach them directly or through
 * the accessors, and both routes touch the same storage. An unset int field such as publicityID
 * reads as 0, which cannot be told apart from a real value of 0.
 */
package com.qualavel.loveyinchuan.news.model;

public class NewsSingleBean {
    /**
     * Declared before the accessors, unlike most fields, but it behaves like the rest: public, and
     * also reachable through getImg and setImg.
     */
    public String img;
    public String validFlag;
    public String deleteTimeLabel;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * content and h5Content are two independent strings; setting one never updates the other.
     */
    public String content;
    public String title;
    /**
     * A plain int with no range check, so negative or duplicate values are stored unchanged.
     */
    public int showOrder;
    public int publicityID;
    public int publicityTypeID;
    public String url;
    public String summary;
    public String source;
    public String pagePath;
    /**
     * deleteTime is a String while createTime is a long, so the two times cannot be compared or
     * sorted the same way without converting one of them.
     */
    public String deleteTime;
    public String h5Content;
    /**
     * deleteUserID is a String while createUserID is an int, so the two user ids have different
     * empty states: null versus 0.
     */
    public String deleteUserID;
    /**
     * An int flag, unlike validFlag and publishFlag, which are Strings; an unset pictureFlag reads
     * as 0, while the string flags read as null.
     */
    public int pictureFlag;
    public long createTime;
    public String publishTime;
    public String stateName;
    /**
     * The label fields are separate from publishTime, createTime and deleteTime, and nothing here
     * derives one from the other, so they stay in step only if whoever fills the bean sets both.
     */
    public String publishTimeLabel;
    public String createTimeLabel;
    public String publicityTypeName;
    public int handleUnitID;
    public String handleUnitName;

    public int createUserID;

    public String publishFlag;
    /**
     * Kept alongside the int publicityTypeID with no link between them; the bean does not check
     * that the two describe the same type.
     */
    public String publicityTypeIDCode;
    /**
     * stateID and stateName are stored independently, like the type id and name pair.
     */
    public int stateID;


    public String getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(String validFlag) {
        this.validFlag = validFlag;
    }

    public String getDeleteTimeLabel() {
        return deleteTimeLabel;
    }

    public void setDeleteTimeLabel(String deleteTimeLabel) {
        this.deleteTimeLabel = deleteTimeLabel;
    }

    public int getStateID() {
        return stateID;
    }

    public void setStateID(int stateID) {
        this.stateID = stateID;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishFlag() {
        return publishFlag;
    }

    public void setPublishFlag(String publishFlag) {
        this.publishFlag = publishFlag;
    }

    public String getCreateTimeLabel() {
        return createTimeLabel;
    }

    public void setCreateTimeLabel(String createTimeLabel) {
        this.createTimeLabel = createTimeLabel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPublicityTypeID() {
        return publicityTypeID;
    }

    public void setPublicityTypeID(int publicityTypeID) {
        this.publicityTypeID = publicityTypeID;
    }

    public int getPictureFlag() {
        return pictureFlag;
    }

    public void setPictureFlag(int pictureFlag) {
        this.pictureFlag = pictureFlag;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getPublicityTypeName() {
        return publicityTypeName;
    }

    public void setPublicityTypeName(String publicityTypeName) {
        this.publicityTypeName = publicityTypeName;
    }

    public String getPublishTimeLabel() {
        return publishTimeLabel;
    }

    public void setPublishTimeLabel(String publishTimeLabel) {
        this.publishTimeLabel = publishTimeLabel;
    }

    public int getHandleUnitID() {
        return handleUnitID;
    }

    public void setHandleUnitID(int handleUnitID) {
        this.handleUnitID = handleUnitID;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getCreateUserID() {
        return createUserID;
    }

    public void setCreateUserID(int createUserID) {
        this.createUserID = createUserID;
    }

    public int getPublicityID() {
        return publicityID;
    }

    public void setPublicityID(int publicityID) {
        this.publicityID = publicityID;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getH5Content() {
        return h5Content;
    }

    public void setH5Content(String h5Content) {
        this.h5Content = h5Content;
    }

    public String getDeleteUserID() {
        return deleteUserID;
    }

    public void setDeleteUserID(String deleteUserID) {
        this.deleteUserID = deleteUserID;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public String getPublicityTypeIDCode() {
        return publicityTypeIDCode;
    }

    public void setPublicityTypeIDCode(String publicityTypeIDCode) {
        this.publicityTypeIDCode = publicityTypeIDCode;
    }

    public String getHandleUnitName() {
        return handleUnitName;
    }

    public void setHandleUnitName(String handleUnitName) {
        this.handleUnitName = handleUnitName;
    }
}
