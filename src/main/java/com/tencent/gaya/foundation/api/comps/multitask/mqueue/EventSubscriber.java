/*
 * Defines a channel subscriber that its builder assembles from a scene, a filter builder, an
 * Android Handler and an EventHandler. The builder comes from OpenSDK under SDKMQueue, and the
 * built subscriber is passed to SDKMQueue.addSubscriber or EventChannel.addSubscriber.
 */
package com.tencent.gaya.foundation.api.comps.multitask.mqueue;

import android.os.Handler;

import com.tencent.gaya.foundation.api.comps.multitask.SDKMQueue;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.interfaces.IBuilder;

public interface EventSubscriber {

    interface EventHandler {
        <V> V handleEvent(Event event);
    }

    interface Builder extends IBuilder<EventSubscriber> {
        Builder scene(Event.Scene scene);
        Builder filter(EventFilter.Builder filterBuilder);
        Builder handler(Handler handler);
        Builder eventHandler(EventHandler eventHandler);
        EventSubscriber build();
    }

    void disposeEvents();

    static Builder newBuilder() {
        return OpenSDK.newBuilder(0, SDKMQueue.class, Builder.class);
    }
}
