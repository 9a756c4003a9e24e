package com.tencent.map.geolocation.npd;

public interface NpdResultCallback<T> {
}
