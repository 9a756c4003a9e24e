package com.qualavel.loveyinchuan.utils;

public class LogUtils {
}
