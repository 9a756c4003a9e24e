package com.tencent.map.fusionlocation;

/**
 * 送入定位 SDK 的外部信号（由接入方实现）。
 */
public interface VisionSignal {
}
