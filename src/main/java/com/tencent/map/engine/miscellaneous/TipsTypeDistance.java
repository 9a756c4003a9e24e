package com.tencent.map.engine.miscellaneous;

public class TipsTypeDistance {
}
