package com.tencent.map.util;

public class FileUtils2 {
}
