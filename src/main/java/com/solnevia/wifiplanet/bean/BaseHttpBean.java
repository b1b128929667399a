/*
 * Generic response envelope whose payload type is fixed per use through T; an unset result is 0,
 * which is not the success value 1, and an unset data is null.
 */
package com.solnevia.wifiplanet.bean;

/**
 * 接口返回的外层数据 {result, message, data}，result 为 1 时成功
 */
public class BaseHttpBean<T> {

    private int result;
    private String message;
    private T data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
