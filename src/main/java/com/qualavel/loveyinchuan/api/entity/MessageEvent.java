package com.qualavel.loveyinchuan.api.entity;

/**
 * EventBus 消息：type 区分事件（100511 登录成功，1002 公积金回调，1003 人脸结果），data 携带内容
 */
public class MessageEvent {
    /**
     * A new event needs a code distinct from 100511, 1002 and 1003.
     */
    private int type;
    private String data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data is quoted, so an empty string prints as '' and null prints as 'null'.
        return "MessageEvent{type=" + type + ", data='" + data + "'}";
    }
}
