/*
 * View contract, typed by its presenter: it receives the presenter, starts loading, and gets
 * tagged list, object, progress and error callbacks.
 */
package com.raltevex.xianzuan.views.base;

public interface BaseView<T> {

    void setPresenter(T presenter);

    void startData();

    void startHttpData();

    void responseListSuc(final String listBean, final int tag);

    void responseObjSuc(final BaseBean basebean, final int tag);

    void showProcess(final boolean show);

    void showErrorInfo(final int tag, String message);

}
