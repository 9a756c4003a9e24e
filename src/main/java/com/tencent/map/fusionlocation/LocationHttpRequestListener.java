package com.tencent.map.fusionlocation;

public interface LocationHttpRequestListener {
}
