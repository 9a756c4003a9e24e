package com.tencent.map.net;

import com.tencent.map.tools.net.NetResponse;

/**
 *
 * 设置了泛型，但是没有保证成功后返回这个泛型的对象
 * parse 只负责把返回的内容转化成对应的数据结构
 *      parse()函数在工作线程执行，其余回调都在UI线程执行。
 *
 */
public interface NetCallback<T> {
    /**
     * 返回值不为null, callback function onSuccess(t);
     * 返回值为null,不执行onSuccess
     * 工作线程
     */
    public T parse(NetResponse response);
    /**
     * 完成回调
     * 这个时候 网络已经请求结束了
     * UI线程
     * @param result 对应的T
     */
    public void onSuccess(T result);
    /**
     * 请求出现异常或超过重试次数
     * UI线程
     */
    public void onError(Exception e);

    /**
     * Posted on the UI thread when the task is already cancelled before its first attempt.
     */
    public void onCancel();
}
