package com.qualavel.loveyinchuan.message.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.util.Date;

/**
 * 消息，每个用户每个会话按 id 存一份
 */
@Entity(primaryKeys = {"id", "userId", "sessionIdCode"})
public class Message {

    // Room requires primary-key columns to be non-null, so all three key fields must be set before
    // insert.
    @NonNull
    private Long id;
    @NonNull
    private Long userId;
    @NonNull
    private String sessionIdCode;
    private String title;
    private String picturePath;
    private String pagePath;
    private String summary;
    private String content;
    private int pictureFlag;
    // Date is not a column type Room stores by itself, so this field depends on a TypeConverter.
    private Date createTime;
    private int simpleFlag;
    private String linkParam;
    private int linkFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getSessionIdCode() {
        return sessionIdCode;
    }

    public void setSessionIdCode(String sessionIdCode) {
        this.sessionIdCode = sessionIdCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPictureFlag() {
        return pictureFlag;
    }

    public void setPictureFlag(int pictureFlag) {
        this.pictureFlag = pictureFlag;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getSimpleFlag() {
        return simpleFlag;
    }

    public void setSimpleFlag(int simpleFlag) {
        this.simpleFlag = simpleFlag;
    }

    public String getLinkParam() {
        return linkParam;
    }

    public void setLinkParam(String linkParam) {
        this.linkParam = linkParam;
    }

    public int getLinkFlag() {
        return linkFlag;
    }

    public void setLinkFlag(int linkFlag) {
        this.linkFlag = linkFlag;
    }
}
