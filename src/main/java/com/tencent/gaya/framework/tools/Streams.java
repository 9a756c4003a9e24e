package com.tencent.gaya.framework.tools;

public class Streams {
}
