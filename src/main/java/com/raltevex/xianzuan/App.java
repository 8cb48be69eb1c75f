package com.raltevex.xianzuan;

import android.app.Application;

import com.lzy.okgo.OkGo;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The application: sets up OkGo before the first request. When the system property
 * xianzuan.server (e.g. http://127.0.0.1:43117) is set, every request goes to that scheme, host
 * and port instead of the one written in the code; it is read per request.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Read on every call, so setting or clearing the property takes effect on the
                    // next request without rebuilding the client.
                    Request request = chain.request();
                    String server = System.getProperty("xianzuan.server");
                    // A value HttpUrl cannot parse leaves the request unchanged. Path and query
                    // are kept. Without a port, the scheme's default is used, e.g. 80 for http.
                    HttpUrl target = server == null ? null : HttpUrl.parse(server);
                    if (target != null) {
                        request = request.newBuilder().url(request.url().newBuilder()
                                .scheme(target.scheme()).host(target.host()).port(target.port())
                                .build()).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
    }
}
