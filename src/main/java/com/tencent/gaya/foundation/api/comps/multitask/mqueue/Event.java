/*
 * Describes a queue message and how it is made. Event.newBuilder gets a builder from OpenSDK under
 * the SDKMQueue component. The caller sets a scene, target, command, parameters and a callback on
 * it, then calls build to get the Event. Handling produces a Result, which carries a scene, code,
 * message and data, and reads typed values through ResultResolver.
 */
package com.tencent.gaya.foundation.api.comps.multitask.mqueue;

import com.tencent.gaya.foundation.api.comps.multitask.SDKMQueue;
import com.tencent.gaya.foundation.api.pojos.jce.mqueue.MQEvent;
import com.tencent.gaya.foundation.api.pojos.jce.mqueue.MQResult;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.tools.ShareMemTool;

public interface Event {

    /** target of the event */
    interface Target {
        /**
         * An overload that takes a Target, not an override of Object.equals(Object); Command and
         * Scene declare the same kind of overload.
         */
        boolean equals(Target target);
        int value();
    }
    /** command of the event */
    interface Command {
        boolean equals(Command command);
        int value();
    }

    int getId();
    Scene getScene();
    Command getCommand();
    Target getTarget();
    MQEvent getData();

    interface Scene {
        boolean equals(Scene scene);
        int value();
    }

    interface Result extends ResultResolver {
        Scene getScene();
        int getCode();
        String getMsg();
        MQResult getData();
    }

    interface Callback {
        void handleResult(Result result);
    }

    interface Builder extends IBuilder<Event> {

        Builder scene(Scene scene);
        Builder target(Target target);
        Builder command(Command command);
        /**
         * 设置请求内容.
         * 增加请求参数, 支持链式调用
         * @param valueBox {@link ShareMemTool.ValueBox}
         */
        Builder addParam(ShareMemTool.ValueBox valueBox);
        Builder callback(Callback callback);

        Event build();
    }

    static Builder newBuilder() {
        return OpenSDK.newBuilder(0, SDKMQueue.class, Builder.class);
    }
}
