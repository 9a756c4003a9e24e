package com.qualavel.loveyinchuan.base.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 个人用户信息（getUserInfoById），离线时从本地库读取
 */
@Entity
public class UserInfo {

    /**
     * userId is the primary key, so inserting the same id replaces the stored row.
     */
    @PrimaryKey
    public int userId;
    public String userName;
    public String name;
    public String nickName;
    public String phone;
    public String userAvatar;
    public String gender;
    public String userSignature;
    public String email;
    public String birthday;
    public String residence;
    public String driverLicence;
    public String identification;
    public String token;
    public int points;
    //是否实名认证
    public boolean authorized;
    public String roleIDCode;
    //今日是否签到
    public boolean userSignFlag;
    //连续签到天数
    public int userSignDays;
    //是否人脸认证
    public boolean faceAuthorized;
    //人脸特征（Base64）
    public String faceFeature;

    @Ignore
    public boolean online;
    @Ignore
    public byte[] face;
    @Ignore
    public boolean faceChecked;
}
