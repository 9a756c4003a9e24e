/*
 * Gson model for the advanced ID card recognition result. @SerializedName maps the capitalized
 * JSON keys IdCard, Portrait, Quality, BorderCodeValue and WarnInfos to these fields. The four
 * strings start as empty, so a key missing from the JSON leaves "" rather than null, while an
 * explicit JSON null still overwrites the field with null.
 */
package com.qualavel.loveyinchuan.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 身份证增强识别信息
 */
public class IdCardAdvancedInfo {
    @SerializedName("IdCard")
    private String idCard = "";//证件号码
    @SerializedName("Portrait")
    private String portrait = "";//头像
    @SerializedName("Quality")
    private String quality = "";//头像分数
    @SerializedName("BorderCodeValue")
    private String borderCodeValue = "";//边框码值
    @SerializedName("WarnInfos")
    private List<Integer> warnInfos;//告警信息

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getBorderCodeValue() {
        return borderCodeValue;
    }

    public void setBorderCodeValue(String borderCodeValue) {
        this.borderCodeValue = borderCodeValue;
    }

    public List<Integer> getWarnInfos() {
        return warnInfos;
    }

    public void setWarnInfos(List<Integer> warnInfos) {
        this.warnInfos = warnInfos;
    }

    @Override
    public String toString() {
        // Prints all five fields; warnInfos appears as "null" when it was never set.
        return "IdCardAdvancedInfo{" +
                "idCard='" + idCard + '\'' +
                ", portrait='" + portrait + '\'' +
                ", quality='" + quality + '\'' +
                ", borderCodeValue='" + borderCodeValue + '\'' +
                ", warnInfos=" + warnInfos +
                '}';
    }
}
