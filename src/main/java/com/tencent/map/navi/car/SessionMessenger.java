/*
 * A base class for posting coded messages to the main thread, each tagged with a session key.
 * sendMessage and sendMessageDelayed put the code and payload in a Message and the key in its
 * Bundle. The handler unpacks them on the main looper and calls handleSessionMessage, whose
 * default does nothing, so subclasses override it to react.
 */
package com.tencent.map.navi.car;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public abstract class SessionMessenger {

    protected final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            String sessionKey = msg.getData().getString("session");
            handleSessionMessage(msg.what, msg.obj, sessionKey);
        }
    };

    protected void sendMessage(int what, Object data, String sessionKey) {
        sendMessageDelayed(what, data, sessionKey, 0);
    }

    protected void sendMessageDelayed(int what, Object data, String sessionKey, int delay) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = data;
        Bundle sessionData = new Bundle();
        sessionData.putString("session", sessionKey);
        msg.setData(sessionData);
        // The delay is in milliseconds; 0 still queues the message rather than handling it at once
        // on the calling thread.
        handler.sendMessageDelayed(msg, delay);
    }

    void handleSessionMessage(int what, Object data, String sessionKey) {
    }


    void handleSessionEvent(int what, Object data, String sessionKey) {
    }

    public static class StringListWrapper {
        public ArrayList<String> items;

        public StringListWrapper(ArrayList<String> items) {
            this.items = items;
        }
    }
}
