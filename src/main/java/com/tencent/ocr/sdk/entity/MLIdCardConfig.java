package com.tencent.ocr.sdk.entity;

/**
 * 港澳台及外国人身份证识别选项：是否返回图片
 */
public class MLIdCardConfig {
    public boolean retImage;
}
