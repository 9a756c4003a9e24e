package com.tencent.pangu.mapbase.common.guidance;

/**
 * 高速入口信息：入口名称。
 */
public class EntranceInfo {
    public String nameInfo;
}
