package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response: the body of the HTTP reply (null when no reply came).
 */
public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
