package com.tencent.ocr.sdk.entity;

/**
 * 身份证识别选项（随请求的 Config 发给识别服务）
 */
public class IdCardConfig {
    public boolean cropIdCard;
    public boolean copyWarn;
    public boolean borderCheckWarn;
    public boolean reshootWarn;
    public boolean detectPsWarn;
    public boolean tempIdWarn;
    public boolean invalidDateWarn;
    public boolean quality;
    public boolean cropPortrait;
    public boolean multiCardDetect;
    public boolean reflectWarn;
}
