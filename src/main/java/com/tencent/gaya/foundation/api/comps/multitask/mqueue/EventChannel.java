/*
 * Declares a message channel that hands out publishers per scene and accepts subscribers.
 * newOptions gets a KV options object with a name setter from OpenSDK under SDKMQueue, and
 * SDKMQueue.obtainChannel takes these options to produce a channel.
 */
package com.tencent.gaya.foundation.api.comps.multitask.mqueue;

import com.tencent.gaya.foundation.api.comps.multitask.SDKMQueue;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;

public interface EventChannel {

    EventPublisher getPublisher(Event.Scene scene);
    boolean addSubscriber(EventSubscriber subscriber);

    interface Options extends IKVOptions {

        String KEY_CHANNEL_NAME = KVMap.onlyKey(Options.class);

        Options name(String name);
    }

    static Options newOptions() {
        return OpenSDK.newKVOptions(0, SDKMQueue.class, Options.class);
    }

}
