package com.tencent.map.navi.support.utils;

public class SignUtils {
}
