package com.tencent.map.util;

public class BitmapUtil {
}
