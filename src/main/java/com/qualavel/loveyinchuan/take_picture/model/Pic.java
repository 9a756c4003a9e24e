package com.qualavel.loveyinchuan.take_picture.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualavel.loveyinchuan.R;

import java.util.Date;
import java.util.List;

/**
 * 随手拍记录：内容、位置、点赞/评论数、审核状态和图片/视频列表。
 * pictureType 为 "warning"（文明银川）的是问题上报，其余（最美银川）可点赞评论。
 */
public class Pic implements Parcelable {
    private int takeAPictureId;
    private String content;
    private String address;
    private String pictureType;
    private Date createTime;
    private int likeCount;
    private int commentCount;
    private int isLike;
    /**
     * 审核状态：0 待审核，1 审核通过，2 审核未通过
     */
    private int approveState;
    private List<PicMedia> mediaList;

    public Pic() {
    }

    protected Pic(Parcel in) {
        takeAPictureId = in.readInt();
        content = in.readString();
        address = in.readString();
        pictureType = in.readString();
        long time = in.readLong();
        createTime = time < 0 ? null : new Date(time);
        likeCount = in.readInt();
        commentCount = in.readInt();
        isLike = in.readInt();
        approveState = in.readInt();
        mediaList = in.createTypedArrayList(PicMedia.CREATOR);
    }

    public static final Creator<Pic> CREATOR = new Creator<Pic>() {
        @Override
        public Pic createFromParcel(Parcel in) {
            return new Pic(in);
        }

        @Override
        public Pic[] newArray(int size) {
            return new Pic[size];
        }
    };

    public boolean isProblem() {
        return "warning".equals(pictureType);
    }

    public boolean isVideo() {
        if (mediaList != null) {
            for (PicMedia media : mediaList) {
                if ("video".equals(media.getMediaType())) return true;
            }
        }
        return false;
    }

    public boolean isLike() {
        return isLike == 1;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public boolean approved() {
        return approveState == 1;
    }

    public String approveStateText() {
        return approveState == 1 ? "审核通过" : approveState == 2 ? "审核未通过" : "待审核";
    }

    public int approveStateTextColor() {
        return approveState == 1 ? R.color.pic_state_pass : approveState == 2 ? R.color.pic_state_refuse : R.color.pic_state_wait;
    }

    public int getTakeAPictureId() {
        return takeAPictureId;
    }

    public void setTakeAPictureId(int takeAPictureId) {
        this.takeAPictureId = takeAPictureId;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public void setApproveState(int approveState) {
        this.approveState = approveState;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<PicMedia> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<PicMedia> mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(takeAPictureId);
        dest.writeString(content);
        dest.writeString(address);
        dest.writeString(pictureType);
        dest.writeLong(createTime == null ? -1 : createTime.getTime());
        dest.writeInt(likeCount);
        dest.writeInt(commentCount);
        dest.writeInt(isLike);
        dest.writeInt(approveState);
        dest.writeTypedList(mediaList);
    }
}
