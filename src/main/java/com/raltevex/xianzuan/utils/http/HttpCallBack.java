package com.raltevex.xianzuan.utils.http;

import com.raltevex.xianzuan.views.base.BaseBean;

import java.util.List;

/**
 * Callback for the requests sent through HttpApi.
 */
public abstract class HttpCallBack {
    /**
     * HttpApi never calls this method, so overriding it has no effect for these requests.
     */
    public void onStart() {
    }

    /**
     * Called when the request has finished, whatever its result.
     */
    public abstract void onFinished();

    /**
     * Called when the result was parsed into a single bean.
     */
    public abstract void onSuccess(final String data, final BaseBean beans);

    /**
     * Called when the result was parsed into a list of beans.
     */
    public abstract void onSuccess(final String data, final List<BaseBean> beans);

    /**
     * Called when the request fails or its reply cannot be read, after onErrorCode where the error
     * body is JSON with a "code".
     */
    public void onFailure() {
    }

    /**
     * Called when no network connection is available.
     */
    public void onNetWorkError() {
    }

    /**
     * HttpApi never calls onLoading, onCancelled or onVerificationFailure.
     */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public void onCancelled() {
    }

    public void onVerificationFailure() {
    }

    /**
     * Called when the server answers with a code other than 200.
     *
     * @param code response code
     * @param msg  message from the server
     */
    public abstract void onErrorCode(int code, String msg);
}
