/*
 * Defines a predicate over events. It is built from a scene and from target-to-commands pairs,
 * through a builder obtained from OpenSDK under SDKMQueue, and accept tells whether a given event
 * passes.
 */
package com.tencent.gaya.foundation.api.comps.multitask.mqueue;

import com.tencent.gaya.foundation.api.comps.multitask.SDKMQueue;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.interfaces.IBuilder;

public interface EventFilter {

    interface Builder extends IBuilder<EventFilter> {

        Builder scene(Event.Scene scene);
        Builder target(Event.Target target, Event.Command... commands);

        EventFilter build();
    }

    static Builder newBuilder() {
        return OpenSDK.newBuilder(0, SDKMQueue.class, Builder.class);
    }

    boolean accept(Event event);
}
