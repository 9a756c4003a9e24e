package com.tencent.map.geolocation.routematch.bean.init;

/**
 * 设备安装角度（车载安装时由接入方给出，定位偏好原样传给定位 SDK）。
 */
public class LocMountAngle {
}
