package com.tencent.pangu.mapbase.common.guidance;

public class EntranceInfo {
}
