/*
 * Holds one message conversation for one user, serving at once as a Room table row, a fastjson
 * parse target and an Android Parcelable. Rows are keyed by the pair idCode and userID, so one
 * idCode can appear once per user; id is stored but is not part of the key. The JSON annotations
 * map server field names onto these fields. latestMessage is filled from JSON only and is neither
 * stored nor parcelled, so it is null after a trip through either.
 */
package com.qualavel.loveyinchuan.message.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Room replaces, updates and deletes rows by this composite key, so both idCode and userID must be
 * set before any of those calls.
 */
@Entity(primaryKeys = {"idCode", "userID"})
public class MessageSession implements Parcelable{

    @JSONField(name = "msgSessionId")
    private Long id;
    @NonNull
    private String idCode;
    @NonNull
    private Long userID;
    @JSONField(name = "title")
    private String name;
    @JSONField(name = "iconPath")
    private String iconUrl;
    @JSONField(name = "unReadCount")
    public int unreadCount;
    // Has no JSON name override; it is kept in the table and written to the parcel.
    public long latestMessageID;

    @JSONField(name = "lastMsg")
    @Ignore
    public Message latestMessage;

    public MessageSession(){}

    // Reads fields in exactly the order writeToParcel writes them; a byte of 0 before each Long
    // marks null, and any other value means a long follows.
    protected MessageSession(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        idCode = in.readString();
        if (in.readByte() == 0) {
            userID = null;
        } else {
            userID = in.readLong();
        }
        name = in.readString();
        iconUrl = in.readString();
        unreadCount = in.readInt();
        latestMessageID = in.readLong();
    }

    public Long getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte goes before each nullable Long so the constructor can restore null; any
        // change to the order here needs the same change there.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(idCode);
        if (userID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userID);
        }
        dest.writeString(name);
        dest.writeString(iconUrl);
        dest.writeInt(unreadCount);
        dest.writeLong(latestMessageID);
    }

    public static final Creator<MessageSession> CREATOR = new Creator<MessageSession>() {
        @Override
        public MessageSession createFromParcel(Parcel in) {
            return new MessageSession(in);
        }

        @Override
        public MessageSession[] newArray(int size) {
            return new MessageSession[size];
        }
    };

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String title) {
        this.name = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public long getLatestMessageID() {
        return latestMessageID;
    }

    public void setLatestMessageID(long latestMessageID) {
        this.latestMessageID = latestMessageID;
    }

    @NonNull
    public Long getUserID() {
        return userID;
    }

    public void setUserID(@NonNull Long userID) {
        this.userID = userID;
    }
}
