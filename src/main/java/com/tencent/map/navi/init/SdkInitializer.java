package com.tencent.map.navi.init;

public class SdkInitializer {
}
