package com.tencent.map.navi.protocol;

public interface OnEnlargedIntersectionListener {
}
