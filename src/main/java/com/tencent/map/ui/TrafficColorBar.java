package com.tencent.map.ui;

public class TrafficColorBar {
}
