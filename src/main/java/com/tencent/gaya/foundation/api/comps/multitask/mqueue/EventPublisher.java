package com.tencent.gaya.foundation.api.comps.multitask.mqueue;

/**
 * Publisher bound to one channel and scene, obtained from SDKMQueue or EventChannel.getPublisher.
 */
public interface EventPublisher {
    /**
     * 向消息通道发布消息
     * @param builder 消息构建器
     */
    void publish(Event.Builder builder);

    /**
     * 向消息通道发布消息，并指定处理此消息结果的回调
     * @param callback 本消息的结果处理者
     */
    void publish(Event.Builder builder, Event.Callback callback);
}
