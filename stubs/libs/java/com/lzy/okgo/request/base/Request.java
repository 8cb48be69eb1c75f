/*
 * Unlike OkGo 3, there is no onStart call, no cache mode or retry, and no common parameters or
 * headers taken from OkGo; the body is always handed over as a string.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Stand-in for OkGo's base request: url, tag, parameters and headers, sent on OkGo's
 * OkHttpClient with enqueue. The reply is read on OkHttp's thread and handed to the
 * StringCallback on the main thread. R is the concrete request type, returned for chaining.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        if (params != null) {
            this.params.urlParamsMap.putAll(params.urlParamsMap);
        }
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            this.params.urlParamsMap.putAll(params);
        }
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        if (headers != null) {
            this.headers.headersMap.putAll(headers.headersMap);
        }
        return (R) this;
    }

    /** The OkHttp request for this call: url and body as the concrete type sends them. */
    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(final StringCallback callback) {
        okhttp3.Request.Builder builder = generateRequest().tag(tag);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, false, new Response<String>(null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    String body = response.body() == null ? null : response.body().string();
                    // isSuccessful covers 2xx only, so a 400 reply reaches onError here, whereas
                    // OkGo 3 reports only 404 and 5xx as errors.
                    deliver(callback, response.isSuccessful(), new Response<>(body));
                } catch (IOException e) {
                    deliver(callback, false, new Response<String>(null));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final StringCallback callback, final boolean success, final Response<String> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
