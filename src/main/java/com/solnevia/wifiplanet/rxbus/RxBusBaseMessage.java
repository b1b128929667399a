/*
 * Immutable pair of an integer code and a payload, both set in the constructor and only readable
 * afterwards.
 */
package com.solnevia.wifiplanet.rxbus;

/**
 * RxBus 传递的消息：code 区分事件，object 携带数据
 */
public class RxBusBaseMessage {

    private int code;
    private Object object;

    public RxBusBaseMessage(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
