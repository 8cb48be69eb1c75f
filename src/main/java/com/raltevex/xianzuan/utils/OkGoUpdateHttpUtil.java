/*
 * Adapts OkGo requests to the HttpManager interface of update-app. GET and POST both send the
 * given map as parameters and share one kind of StringCallback that passes the reply text on. The
 * static helpers read the app's own PackageInfo for version checks.
 */
package com.raltevex.xianzuan.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vector.update_app.HttpManager;

import java.util.Map;

/**
 * update-app 的网络接口，用 OkGo 实现；另给出本应用的版本名和版本号。
 * The reply body goes to onResponse, an HTTP failure's body (or "") to onError, both on the main thread.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final HttpManager.Callback callBack) {
        OkGo.get(url).params(params).execute(newCallback(callBack));
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final HttpManager.Callback callBack) {
        OkGo.post(url).params(params).execute(newCallback(callBack));
    }

    /**
     * A new callback is built for each request, and a null error body becomes "" so the update
     * library never receives null.
     */
    private static StringCallback newCallback(final HttpManager.Callback callBack) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                callBack.onError(response.body() == null ? "" : response.body());
            }
        };
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked lookup failure is rethrown as an unchecked IllegalStateException, so
            // neither version getter declares an exception.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }
}
