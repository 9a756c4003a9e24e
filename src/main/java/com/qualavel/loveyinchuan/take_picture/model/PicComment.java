package com.qualavel.loveyinchuan.take_picture.model;

/**
 * 随手拍评论：评论人（编号、昵称、头像）、内容（Base64）和评论时间（yyyy-MM-dd HH:mm:ss）。
 */
public class PicComment {
    private int commentId;
    private int takeAPictureId;
    private int userId;
    private String name;
    private String userAvatar;
    private String commentContent;
    private String commentTime;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getTakeAPictureId() {
        return takeAPictureId;
    }

    public void setTakeAPictureId(int takeAPictureId) {
        this.takeAPictureId = takeAPictureId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }
}
