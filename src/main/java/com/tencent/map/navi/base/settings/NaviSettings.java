package com.tencent.map.navi.base.settings;

public class NaviSettings {
}
