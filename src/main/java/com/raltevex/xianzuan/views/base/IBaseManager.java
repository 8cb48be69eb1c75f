package com.raltevex.xianzuan.views.base;

import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Each call sends a request and passes the reply, parsed as type, back with flag so the caller
 * can tell which request answered; url names the endpoint.
 */
public interface IBaseManager {
    // 查询数据
    void queryGetHttpData(final HttpParams params, final Type type,
                          final String url, final int flag);

    // 获取list对象
    void queryGetListHttpData(final HttpParams params, final Type type,
                              final String url, final int flag);


    // 上传图片
    void uploadHttpData(final HttpParams params, final Type type,
                         final String url, final int flag);
    // 查询数据
    void queryPostHttpData(final HashMap<String, String> params, final Type type,
                           final String url, final int flag);

    // 查询数据
    void queryPostBeanHttpData(final BaseRequestBean params, final Type type,
                               final String url, final int flag);


    // 保存数据
    void saveHttpData(final HashMap<String, String> params, final Type type,
                      final String url, final int flag);

    // 查询数据
    void queryPostListHttpData(final HashMap<String, String> params, final Type type,
                               final String url, final int flag);

    // 查询数据
    void queryPostListBeanHttpData(final BaseRequestBean params, final Type type,
                                   final String url, final int flag);

    // 删除数据
    void deleteHttpData(final HashMap<String, String> params, final Type type,
                        final String url, final int flag);
}
