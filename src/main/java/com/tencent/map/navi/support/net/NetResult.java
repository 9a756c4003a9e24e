package com.tencent.map.navi.support.net;

public class NetResult {
}
