package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response: the body of the HTTP reply (null when no reply came) and the
 * exception of a failed call (null otherwise).
 */
public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
