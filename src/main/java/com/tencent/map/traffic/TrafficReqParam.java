package com.tencent.map.traffic;

public class TrafficReqParam {
}
