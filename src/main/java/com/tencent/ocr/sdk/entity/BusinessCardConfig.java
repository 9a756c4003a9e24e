package com.tencent.ocr.sdk.entity;

/**
 * 名片识别选项：返回图片的类型（空为不返回）
 */
public class BusinessCardConfig {
    public String retImageType = "";
}
