package com.symetor.pboc;

/**
 * 交易数据的一项：长度（十六进制字节数）、值（十六进制或文字）与数据类型（b、n、cn、an、var|…）
 */
public class TagLengthValue {
    private String length;
    private String value;
    private String dataType;

    public TagLengthValue(String length, String value, String dataType) {
        this.length = length;
        this.value = value;
        this.dataType = dataType;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    @Override
    public String toString() {
        return length + "|" + value + "|" + dataType;
    }
}
