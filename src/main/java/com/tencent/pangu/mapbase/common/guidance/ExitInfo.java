package com.tencent.pangu.mapbase.common.guidance;

/**
 * 高速出口信息（由诱导引擎给出）。
 */
public class ExitInfo {
}
