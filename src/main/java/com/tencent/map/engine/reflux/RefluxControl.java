/*
 * Write side of reflux recording: save a head, save data bytes, then trigger an upload or a scan.
 */
package com.tencent.map.engine.reflux;

/**
 * @see RefluxRecorder
 * reflux控制接口
 */
public interface RefluxControl {

    void saveHead();

    void saveData(byte[] data);

    /**
     * 发送消息，由缓存线程提交当前记录的上传。
     */
    void scheduleCacheUpdate();

    /**
     * 立即执行扫描任务。
     */
    void scanCache();
}
