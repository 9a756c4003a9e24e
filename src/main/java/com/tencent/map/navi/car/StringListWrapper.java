package com.tencent.map.navi.car;

public class StringListWrapper {
}
