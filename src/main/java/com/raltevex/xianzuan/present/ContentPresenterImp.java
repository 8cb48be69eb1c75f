/*
 * Passes each screen's request to HttpApi and routes the result back to the view, tagged with the
 * int flag the screen passed, so one screen can tell several requests apart in its single
 * responseObjSuc, responseListSuc and showErrorInfo methods. The boolean given to HttpApi is true
 * for the single-result methods and false for the List ones, whose reply reaches the view as the
 * raw data string. Every request builds a fresh callback, and its onFinished hides the progress
 * indicator.
 */
package com.raltevex.xianzuan.present;

import android.content.Context;

import com.raltevex.xianzuan.utils.http.HttpApi;
import com.raltevex.xianzuan.utils.http.HttpCallBack;
import com.raltevex.xianzuan.views.base.BaseBean;
import com.raltevex.xianzuan.views.base.BaseRequestBean;
import com.raltevex.xianzuan.views.iview.IHomeContentContract;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Sends every request through HttpApi and hands the results to the view under the caller's flag:
 * a bean to responseObjSuc, a list as its raw JSON to responseListSuc.
 */
public class ContentPresenterImp implements IHomeContentContract.Presenter {

    private final Context mContext;
    private final IHomeContentContract.View mView;

    public ContentPresenterImp(Context context, IHomeContentContract.View view) {
        // Used as the context for every HttpApi call.
        mContext = context;
        mView = view;
        // The screens keep the presenter only through this call.
        mView.setPresenter(this);
    }

    /**
     * Callback reporting under flag.
     */
    private HttpCallBack callBack(final int flag) {
        return new HttpCallBack() {
            @Override
            public void onFinished() {
                showProcess(false);
            }

            @Override
            public void onSuccess(String data, BaseBean beans) {
                // The raw data string is dropped here, so only the parsed bean reaches the view.
                responseObjSuc(beans, flag);
            }

            @Override
            public void onSuccess(String data, List<BaseBean> beans) {
                // The reverse of the bean case: the parsed list is dropped and the view gets the
                // JSON text.
                responseListSuc(data, flag);
            }

            @Override
            public void onErrorCode(int code, String msg) {
                // The view gets the flag of the failed request and the message; the code itself is
                // not passed on.
                showErrorInfo(flag, msg);
            }
        };
    }

    @Override
    public void queryGetHttpData(HttpParams params, Type type, String url, int flag) {
        HttpApi.httpGet(mContext, url, params, type, true, callBack(flag));
    }

    @Override
    public void queryGetListHttpData(HttpParams params, Type type, String url, int flag) {
        HttpApi.httpGet(mContext, url, params, type, false, callBack(flag));
    }

    @Override
    public void uploadHttpData(HttpParams params, Type type, String url, int flag) {
        // A form post built from HttpParams, rather than the map or bean body that httpPost takes.
        HttpApi.httpFormPost(mContext, url, params, type, true, callBack(flag));
    }

    @Override
    public void queryPostHttpData(HashMap<String, String> params, Type type, String url, int flag) {
        HttpApi.httpPost(mContext, url, params, type, true, callBack(flag));
    }

    @Override
    public void queryPostBeanHttpData(BaseRequestBean params, Type type, String url, int flag) {
        // A request bean instead of a map; HttpApi.httpPost is overloaded for both.
        HttpApi.httpPost(mContext, url, params, type, true, callBack(flag));
    }

    @Override
    public void saveHttpData(HashMap<String, String> params, Type type, String url, int flag) {
        // The same HttpApi call as queryPostHttpData and deleteHttpData, so these three differ
        // only by name.
        HttpApi.httpPost(mContext, url, params, type, true, callBack(flag));
    }

    @Override
    public void queryPostListHttpData(HashMap<String, String> params, Type type, String url, int flag) {
        HttpApi.httpPost(mContext, url, params, type, false, callBack(flag));
    }

    @Override
    public void queryPostListBeanHttpData(BaseRequestBean params, Type type, String url, int flag) {
        HttpApi.httpPost(mContext, url, params, type, false, callBack(flag));
    }

    @Override
    public void deleteHttpData(HashMap<String, String> params, Type type, String url, int flag) {
        HttpApi.httpPost(mContext, url, params, type, true, callBack(flag));
    }

    @Override
    public void responseListSuc(String listBean, int tag) {
        mView.responseListSuc(listBean, tag);
    }

    @Override
    public void responseObjSuc(BaseBean basebean, int tag) {
        mView.responseObjSuc(basebean, tag);
    }

    @Override
    public void showProcess(boolean show) {
        mView.showProcess(show);
    }

    @Override
    public void showErrorInfo(int tag, String message) {
        mView.showErrorInfo(tag, message);
    }
}
