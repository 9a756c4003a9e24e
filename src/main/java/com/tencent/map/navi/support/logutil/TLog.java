package com.tencent.map.navi.support.logutil;

public class TLog {
}
