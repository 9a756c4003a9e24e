package com.qualavel.loveyinchuan.travel.model;

/**
 * 景点的一条评论（getScenicSpotCommentList 的一行）
 */
public class TravelCommentInfo {
    /**
     * Plain data holder for one comment row. Nothing here sets defaults, so unset ints stay 0 and
     * unset strings stay null.
     */
    private int commentID;
    private int spotID;
    private int userID;
    private String nickName;
    private String userAvatar;
    private String content;
    /**
     * Kept as ready-to-show text. Nothing in this class parses or formats it as a time.
     */
    private String commentTimeLabel;

    public int getCommentID() {
        return commentID;
    }

    public void setCommentID(int commentID) {
        this.commentID = commentID;
    }

    public int getSpotID() {
        return spotID;
    }

    public void setSpotID(int spotID) {
        this.spotID = spotID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentTimeLabel() {
        return commentTimeLabel;
    }

    public void setCommentTimeLabel(String commentTimeLabel) {
        this.commentTimeLabel = commentTimeLabel;
    }
}
