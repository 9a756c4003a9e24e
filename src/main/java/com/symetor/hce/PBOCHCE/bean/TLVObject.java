package com.symetor.hce.PBOCHCE.bean;

/**
 * 一个TLV数据对象：标签（十六进制）、长度（字节）、值
 */
public class TLVObject {
    private String tag;
    private int length;
    private byte[] data;

    public TLVObject() {
    }

    /**
     * Length is stored as given and not checked against data.length. The tag stays a hex string.
     */
    public TLVObject(String tag, int length, byte[] data) {
        this.tag = tag;
        this.length = length;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
