/*
 * Sends the app's HTTP requests through OkGo and turns each JSON reply into calls on an
 * HttpCallBack. Each public method builds signed headers in getHttpHeaders and checks
 * connectivity. It then posts a JSON body, posts a form or sends a GET, tagged with the caller's
 * Context. A reply whose "code" is 200 has its "data" parsed with fastjson into one bean or a list
 * of beans. Any other code shows the server's "msg" as a toast and reaches onErrorCode, and the
 * login-expired code also clears the cached login and opens LoginActivity through getLogin. For a
 * sent request onFinished comes after the other callbacks; with no network it comes first, before
 * onNetWorkError.
 */
package com.raltevex.xianzuan.utils.http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.raltevex.xianzuan.model.entity.UserPro;
import com.raltevex.xianzuan.utils.FileCache;
import com.raltevex.xianzuan.utils.NetworkHelper;
import com.raltevex.xianzuan.utils.StringUtils;
import com.raltevex.xianzuan.utils.ToastUtil;
import com.raltevex.xianzuan.utils.UserDataUtil;
import com.raltevex.xianzuan.views.activity.LoginActivity;
import com.raltevex.xianzuan.views.base.BaseBean;
import com.raltevex.xianzuan.views.base.BaseRequestBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Has no fields; every call builds its own headers, body and callback, so requests running at the
 * same time share no state inside this class.
 */
public class HttpApi {
    /**
     * Builds the request headers, including the signature over token, secret, guid and time.
     *
     * @param context Context
     * @return HttpHeaders
     */
    private static HttpHeaders getHttpHeaders(Context context) {
        // The user is read again on every request, so a token saved after login is used by the
        // next call; a null user or null token leaves "token" out of both the signature input and
        // the headers.
        UserPro user = UserDataUtil.getUser(context);
        HttpHeaders httpHeaders = new HttpHeaders();
        HashMap<String, String> signMapParams = new HashMap<>();

        // Sent below as "app-source"; concatenating with "" turns a null channel name into the
        // text "null" instead of throwing.
        String channelName = StringUtils.getChannelName(context);

        //token
        if (user != null) {
            if (user.getToken() != null) {
                signMapParams.put("token", user.getToken());
            }
        }

        Date date = new Date();
        // The pattern has no zone, so the time is written in the device's default time zone; a new
        // formatter per call also means no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The secret goes only into the signature input; unlike guid, time and token it is never
        // copied into a header.
        signMapParams.put("secret", "YOUR_SIGN_SECRET");

        // A fresh random guid makes each request's signature differ even when token and time are
        // the same.
        signMapParams.put("guid", UUID.randomUUID().toString());
        signMapParams.put("time", formatter.format(date));
        httpHeaders.put("appId", "YOUR_APP_ID");
        // getSignStr sees exactly the keys present at this point: token when a user has one, plus
        // secret, guid and time.
        httpHeaders.put("sign", StringUtils.getSignStr(signMapParams));
        // guid and time are read back from the map rather than generated again, so the headers
        // carry the same values that went into "sign".
        httpHeaders.put("guid", signMapParams.get("guid"));
        httpHeaders.put("time", signMapParams.get("time"));
        httpHeaders.put("version", "3");


        httpHeaders.put("app-source", ""+ channelName);
        httpHeaders.put("User-Agent", "Android");

        // Same condition as above, so "token" is sent as a header only when it was also part of
        // the signature.
        if (user != null) {
            if (user.getToken() != null) {
                httpHeaders.put("token", signMapParams.get("token"));
            }
        }

        return httpHeaders;
    }

    /**
     * Posts the map as a JSON body.
     *
     * @param context      Context
     * @param url          request url
     * @param map          request parameters
     * @param type         type the "data" field is parsed into
     * @param isData       true if "data" is a single bean, false if it is a list
     * @param httpCallBack result callback
     */
    public static void httpPost(final Context context, String url, HashMap<String, String> map, final Type type, final boolean isData, final HttpCallBack httpCallBack) {
        // Here connectivity is checked first, so with no network the headers are never built; the
        // other three methods build the headers before this check.
        if (NetworkHelper.isNetworkConnected(context)) {
            HttpHeaders httpHeaders = getHttpHeaders(context);
            JSONObject body = new JSONObject();
            try {
                // The map's String values become JSON strings; if the conversion throws, the empty
                // object made above is sent instead of the call failing.
                body = new JSONObject(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // tag(context) files the request under that Context in OkGo, and the same Context is
            // later used for the toasts and for getLogin.
            OkGo.<String>post(url).tag(context).upJson(body).headers(httpHeaders)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // A null body becomes "", which makes the JSONObject constructor throw
                            // and so ends in onFailure.
                            String responseData = response.body() == null ? "" : response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(responseData);
                                // getInt throws when "code" is missing or not a number, which also
                                // leads to onFailure rather than onErrorCode.
                                int code = jsonObject.getInt("code");
                                if (code == 200) {
                                    // With code 200 but no "data" key no result callback runs at
                                    // all; the caller sees only onFinished.
                                    if (jsonObject.has("data")) {
                                        String data = jsonObject.getString("data");
                                        // isData must agree with type: a bean class for true, a
                                        // list type for false. A mismatch throws, and the caller
                                        // gets onFailure, then onFinished.
                                        if (isData) {
                                            BaseBean bean = JSON.parseObject(data, type);
                                            // The raw "data" text is passed along with the parsed
                                            // value, so a caller can read fields the bean type
                                            // does not map.
                                            httpCallBack.onSuccess(jsonObject.getString("data"), bean);
                                        } else {
                                            List<BaseBean> beans = JSON.parseObject(data, type);
                                            httpCallBack.onSuccess(jsonObject.getString("data"), beans);
                                        }
                                    }
                                } else {
                                    // In the two JSON-body posts only 401 leads to getLogin;
                                    // httpFormPost and httpGet use 500001 for that step, so a 401
                                    // there only reaches onErrorCode.
                                    if (code == 401) {//login expired
                                        // getLogin runs before the toast and before onErrorCode,
                                        // so by the time the caller sees the code the cached login
                                        // entry is already removed.
                                        getLogin(context);
                                    }
                                    // getString throws if "msg" is absent. The exception is caught
                                    // below, so onFailure replaces onErrorCode in that case.
                                    String msg = jsonObject.getString("msg");
                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastUtil.TextNewToast(context, msg);
                                    }
                                    // The toast above is shown before this call, so a caller that
                                    // also shows msg in onErrorCode displays it twice.
                                    httpCallBack.onErrorCode(code, msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                httpCallBack.onFailure();
                            }
                        }

                        // OkGo calls onFinish after onSuccess or onError, so onFinished comes
                        // after the result callbacks of a sent request, including when parsing
                        // failed.
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            httpCallBack.onFinished();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Same parsing as in onSuccess, applied to the error body: an HTTP
                            // error whose body is {"code":500} gives onErrorCode(500, fixed text)
                            // and then onFailure.
                            String responseData = response.body() == null ? "" : response.body();
                            try {
                                // An error body that is not JSON, or has no "code", ends in the
                                // catch, which reports onFailure without onErrorCode.
                                JSONObject jsonObject = new JSONObject(responseData);
                                int code = jsonObject.getInt("code");
                                // The message is a fixed string, not the server's "msg", and no
                                // toast is shown on this path.
                                httpCallBack.onErrorCode(code, "\u6570\u636e\u83b7\u53d6\u5931\u8d25");
                                httpCallBack.onFailure();
                            } catch (Exception e) {
                                httpCallBack.onFailure();
                            }
                        }
                    });

        } else {//no network
            // Without a network the order is onFinished, then onNetWorkError, then a toast; this
            // is the reverse of a sent request, where onFinished comes last.
            httpCallBack.onFinished();
            httpCallBack.onNetWorkError();
            ToastUtil.TextToast(context, "\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
        }
    }

    /**
     * Posts the request bean as a JSON body.
     *
     * @param context      Context
     * @param url          request url
     * @param bean         request bean
     * @param type         type the "data" field is parsed into
     * @param isData       true if "data" is a single bean, false if it is a list
     * @param httpCallBack result callback
     */
    public static void httpPost(final Context context, String url, BaseRequestBean bean, final Type type, final boolean isData, final HttpCallBack httpCallBack) {
        // Headers are built before the network check here, so the user is read even when no
        // request is sent.
        HttpHeaders httpHeaders = getHttpHeaders(context);
        JSONObject body = new JSONObject();
        try {
            String beanJson = JSON.toJSONString(bean);
            // The bean goes through fastjson to a string and back into org.json, so the body holds
            // what fastjson serializes; if that fails, the empty object is sent.
            body = new JSONObject(beanJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (NetworkHelper.isNetworkConnected(context)) {
            OkGo.<String>post(url)
                    .tag(context)
                    .upJson(body)
                    .headers(httpHeaders)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String responseData = response.body() == null ? "" : response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(responseData);
                                int code = jsonObject.getInt("code");
                                // From here the reply handling matches the map-based httpPost: 200
                                // with "data" is parsed by isData, 401 calls getLogin, and other
                                // codes toast "msg" and reach onErrorCode.
                                if (code == 200) {
                                    if (jsonObject.has("data")) {
                                        String data = jsonObject.getString("data");
                                        if (isData) {
                                            BaseBean bean = JSON.parseObject(data, type);
                                            httpCallBack.onSuccess(jsonObject.getString("data"), bean);
                                        } else {
                                            List<BaseBean> beans = JSON.parseObject(data, type);
                                            httpCallBack.onSuccess(jsonObject.getString("data"), beans);
                                        }
                                    }
                                } else {
                                    if (code == 401) {//login expired
                                        getLogin(context);
                                    }
                                    String msg = jsonObject.getString("msg");
                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastUtil.TextNewToast(context, msg);
                                    }
                                    httpCallBack.onErrorCode(code, msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                httpCallBack.onFailure();
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            httpCallBack.onFinished();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            String responseData = response.body() == null ? "" : response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(responseData);
                                int code = jsonObject.getInt("code");
                                httpCallBack.onErrorCode(code, "\u6570\u636e\u83b7\u53d6\u5931\u8d25");
                                httpCallBack.onFailure();
                            } catch (Exception e) {
                                httpCallBack.onFailure();
                            }
                        }
                    });

        } else {//no network
            // Same no-network order as the other methods: onFinished, then onNetWorkError, then
            // the toast.
            httpCallBack.onFinished();
            httpCallBack.onNetWorkError();
            ToastUtil.TextToast(context, "\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
        }
    }

    /**
     * Posts the parameters as a form.
     *
     * @param context      Context
     * @param url          request url
     * @param params       form parameters
     * @param type         type the "data" field is parsed into
     * @param isData       true if "data" is a single bean, false if it is a list
     * @param httpCallBack result callback
     */
    public static void httpFormPost(final Context context, String url, HttpParams params, final Type type, final boolean isData, final HttpCallBack httpCallBack) {
        // Headers are built before the network check, and the params travel as form fields rather
        // than a JSON body, since no upJson is set.
        HttpHeaders httpHeaders = getHttpHeaders(context);
        if (NetworkHelper.isNetworkConnected(context)) {
            OkGo.<String>post(url).tag(context).params(params).headers(httpHeaders)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String responseData = response.body() == null ? "" : response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(responseData);
                                int code = jsonObject.getInt("code");
                                if (code == 200) {
                                    if (jsonObject.has("data")) {
                                        String data = jsonObject.getString("data");
                                        if (isData) {
                                            BaseBean bean = JSON.parseObject(data, type);
                                            httpCallBack.onSuccess(jsonObject.getString("data"), bean);
                                        } else {
                                            List<BaseBean> beans = JSON.parseObject(data, type);
                                            httpCallBack.onSuccess(jsonObject.getString("data"), beans);
                                        }
                                    }
                                } else {
                                    // This method and httpGet treat 500001 as login expired, where
                                    // the JSON posts use 401.
                                    if (code == 500001) {//login expired
                                        getLogin(context);
                                    }
                                    String msg = jsonObject.getString("msg");
                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastUtil.TextNewToast(context, msg);
                                    }
                                    httpCallBack.onErrorCode(code, msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                httpCallBack.onFailure();
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            httpCallBack.onFinished();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            String responseData = response.body() == null ? "" : response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(responseData);
                                int code = jsonObject.getInt("code");
                                httpCallBack.onErrorCode(code, "\u6570\u636e\u83b7\u53d6\u5931\u8d25");
                                httpCallBack.onFailure();
                            } catch (Exception e) {
                                httpCallBack.onFailure();
                            }
                        }
                    });

        } else {//no network
            httpCallBack.onFinished();
            httpCallBack.onNetWorkError();
            ToastUtil.TextToast(context, "\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
        }
    }

    /**
     * Sends a GET request. If "data" holds a "list", that list is parsed; otherwise "data" is parsed as one bean.
     *
     * @param context      Context
     * @param url          request url
     * @param params       query parameters
     * @param type         type the result is parsed into
     * @param isData       not used
     * @param httpCallBack result callback
     */
    public static void httpGet(final Context context, String url, HttpParams params, final Type type, final boolean isData, final HttpCallBack httpCallBack) {
        // isData is never read in this method; the shape of "data" decides between list and bean.
        HttpHeaders httpHeaders = getHttpHeaders(context);
        if (NetworkHelper.isNetworkConnected(context)) {
            // For a GET, OkGo appends params to the URL as the query string.
            OkGo.<String>get(url).tag(context).params(params).headers(httpHeaders)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String responseData = response.body() == null ? "" : response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(responseData);
                                int code = jsonObject.getInt("code");
                                if (code == 200) {
                                    if (jsonObject.has("data")) {
                                        // "data" must be a JSON object. An array or null throws,
                                        // and the caller gets onFailure, then onFinished.
                                        JSONObject dataObj = jsonObject.getJSONObject("data");
                                        // Example: {"code":200,"data":{"list":[...],"total":3}}
                                        // takes this branch and passes only the "list" text and
                                        // its parsed list, dropping "total";
                                        // {"code":200,"data":{"id":1}} takes the else branch and
                                        // gives one bean.
                                        if (dataObj.has("list")) {
                                            String list = dataObj.getString("list");
                                            // The same type is used for a list here and for a bean
                                            // below, so a given type fits only one of the two
                                            // reply shapes; a mismatch throws and ends in
                                            // onFailure.
                                            List<BaseBean> beans = JSON.parseObject(list, type);
                                            httpCallBack.onSuccess(list, beans);
                                        } else {
                                            // toString re-serializes the object, so the text
                                            // passed to onSuccess can differ in key order and
                                            // spacing from the raw reply.
                                            String data = dataObj.toString();
                                            BaseBean bean = JSON.parseObject(data, type);
                                            // Logs the JSON before and after fastjson parsing, at
                                            // debug level, on every single-bean GET reply.
                                            Log.d("\u89e3\u6790\u524dresponseData", data);
                                            Log.d("\u89e3\u6790\u540eresponseData", JSON.toJSONString(bean));
                                            httpCallBack.onSuccess(data, bean);
                                        }

                                    }
                                } else {
                                    // Same login-expired code as httpFormPost; a 401 here is
                                    // handled like any other non-200 code.
                                    if (code == 500001) {//login expired
                                        getLogin(context);

                                    }
                                    String msg = jsonObject.getString("msg");

                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastUtil.TextNewToast(context, msg);
                                    }
                                    httpCallBack.onErrorCode(code, msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                httpCallBack.onFailure();
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            httpCallBack.onFinished();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            String responseData = response.body() == null ? "" : response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(responseData);
                                int code = jsonObject.getInt("code");
                                httpCallBack.onErrorCode(code, "\u6570\u636e\u83b7\u53d6\u5931\u8d25");
                                httpCallBack.onFailure();
                            } catch (Exception e) {
                                httpCallBack.onFailure();
                            }
                        }
                    });

        } else {//no network
            // Same no-network order: onFinished before onNetWorkError, and no request is sent.
            httpCallBack.onFinished();
            httpCallBack.onNetWorkError();
            ToastUtil.TextToast(context, "\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
        }
    }

    /**
     * Logs the user out locally; it is called from the non-200 branches when the code means login
     * expired.
     */
    private static void getLogin(Context context) {
        // Subscribers on EventBus for the "UserLoginOut" tag are notified first, with an empty
        // string as the event.
        EventBus.getDefault().post("", "UserLoginOut");
        // Drops the cached login data under "LOGIN_USER_DATA" before the login screen is opened.
        FileCache.get(context).remove("LOGIN_USER_DATA");
        Intent intent = new Intent(context, LoginActivity.class);
        // SINGLE_TOP together with REORDER_TO_FRONT brings a LoginActivity already in the task
        // forward instead of stacking another, so several expired replies in a row do not open
        // several login screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }


}
