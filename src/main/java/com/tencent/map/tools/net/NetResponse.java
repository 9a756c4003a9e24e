package com.tencent.map.tools.net;

public class NetResponse {
}
