package com.tencent.gaya.foundation.api.comps.multitask;

import com.tencent.gaya.foundation.api.comps.multitask.mqueue.Event;
import com.tencent.gaya.foundation.api.comps.multitask.mqueue.EventChannel;
import com.tencent.gaya.foundation.api.comps.multitask.mqueue.EventPublisher;
import com.tencent.gaya.foundation.api.comps.multitask.mqueue.EventSubscriber;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;

/**
 * SDK 内部消息队列组件
 */
@SDKComp(module = "multitask_mq", dependencies = SDKLog.class, lazyInitialize = true)
public interface SDKMQueue extends Component {

    /**
     * 获取与目标 Channel 绑定的发布者
     * @param channel 目标消息通道
     * @param scene 消息场景
     * @return 绑定到目标 Channel 的消息发布者
     */
    EventPublisher getPublisher(EventChannel channel, Event.Scene scene);

    /**
     * 构建消息通道
     * @param options 配置类
     * @return 消息通道
     */
    EventChannel obtainChannel(EventChannel.Options options);

    /** 为消息通道增加订阅者 */
    boolean addSubscriber(EventChannel channel, EventSubscriber subscriber);
}
