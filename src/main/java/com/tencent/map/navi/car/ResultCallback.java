package com.tencent.map.navi.car;

/**
 * 结果回调
 */
public interface ResultCallback {
    /**
     * @param resultCode 结果码
     * @param resultObj  结果数据
     */
    void onResult(int resultCode, Object resultObj);
}
