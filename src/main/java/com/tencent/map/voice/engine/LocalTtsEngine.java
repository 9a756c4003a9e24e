package com.tencent.map.voice.engine;

public class LocalTtsEngine {
}
