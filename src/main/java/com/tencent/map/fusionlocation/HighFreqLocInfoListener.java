package com.tencent.map.fusionlocation;

public interface HighFreqLocInfoListener {
}
