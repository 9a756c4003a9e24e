package com.symetor.hce.PBOCHCE.bean;

/**
 * 银联59域带来的终端交易数据（十六进制）
 */
public class UnionTagInfo {
    /**
     * Fields are null until filled. Values are hex strings.
     */
    public String tag_9F66;
    public String tag_9F02;
    public String tag_9F03;
    public String tag_9F1A;
    public String tag_95;
    public String tag_5F2A;
    public String tag_9A;
    public String tag_9C;
    public String tag_9F37;
}
