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
 * Sends every request through HttpApi and hands the results to the view under the caller's Flag:
 * a bean to responseObjSuc, a list as its raw JSON to responseListSuc.
 */
public class ContentPresenterImp implements IHomeContentContract.Presenter {

    private final Context mContext;
    private final IHomeContentContract.View mView;

    public ContentPresenterImp(Context context, IHomeContentContract.View view) {
        mContext = context;
        mView = view;
        // The screens keep the presenter only through this call.
        mView.setPresenter(this);
    }

    /**
     * Callback reporting under Flag.
     */
    private HttpCallBack callBack(final int Flag) {
        return new HttpCallBack() {
            @Override
            public void onFinished() {
                showProcess(false);
            }

            @Override
            public void onSuccess(String data, BaseBean beans) {
                responseObjSuc(beans, Flag);
            }

            @Override
            public void onSuccess(String data, List<BaseBean> beans) {
                responseListSuc(data, Flag);
            }

            @Override
            public void onErrorCode(int code, String msg) {
                showErrorInfo(Flag, msg);
            }
        };
    }

    @Override
    public void queryGetHttpData(HttpParams params, Type T, String classname, int Flag) {
        HttpApi.httpGet(mContext, classname, params, T, true, callBack(Flag));
    }

    @Override
    public void queryGetListHttpData(HttpParams params, Type T, String classname, int Flag) {
        HttpApi.httpGet(mContext, classname, params, T, false, callBack(Flag));
    }

    @Override
    public void uploadHttpData(HttpParams params, Type T, String classname, int Flag) {
        HttpApi.httpFormPost(mContext, classname, params, T, true, callBack(Flag));
    }

    @Override
    public void queryPostHttpData(HashMap<String, String> params, Type T, String classname, int Flag) {
        HttpApi.httpPost(mContext, classname, params, T, true, callBack(Flag));
    }

    @Override
    public void queryPostBeanHttpData(BaseRequestBean params, Type T, String classname, int Flag) {
        HttpApi.httpPost(mContext, classname, params, T, true, callBack(Flag));
    }

    @Override
    public void saveHttpData(HashMap<String, String> params, Type T, String classname, int Flag) {
        HttpApi.httpPost(mContext, classname, params, T, true, callBack(Flag));
    }

    @Override
    public void queryPostListHttpData(HashMap<String, String> params, Type T, String classname, int Flag) {
        HttpApi.httpPost(mContext, classname, params, T, false, callBack(Flag));
    }

    @Override
    public void queryPostListBeanHttpData(BaseRequestBean params, Type T, String classname, int Flag) {
        HttpApi.httpPost(mContext, classname, params, T, false, callBack(Flag));
    }

    @Override
    public void deleteHttpData(HashMap<String, String> params, Type T, String classname, int Flag) {
        HttpApi.httpPost(mContext, classname, params, T, true, callBack(Flag));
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
