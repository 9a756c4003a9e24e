package com.tencent.pangu.mapbase;

/**
 * 路况更新应答（原始数据与更新标记）的访问器，交给诱导引擎更新诱导。
 */
public class RouteUpdateVisitor {
    private final byte[] data;
    private final int updateFlag;

    private RouteUpdateVisitor(byte[] data, int updateFlag) {
        this.data = data;
        this.updateFlag = updateFlag;
    }

    public static RouteUpdateVisitor parse(byte[] data, int updateFlag) {
        return new RouteUpdateVisitor(data, updateFlag);
    }

    public byte[] getData() {
        return data;
    }
}
