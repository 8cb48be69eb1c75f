package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo's StringCallback. Runs on the main thread: onSuccess for a 2xx reply, or
 * onError for a failed call or any other status (its body is then the error body, if any), and
 * after either one onFinish.
 */
public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }

    public void onFinish() {
    }
}
