/*
 * Combines IBaseManager's requests with tagged callbacks for replies: a list as a String, an
 * object, progress, and errors.
 */
package com.raltevex.xianzuan.views.base;

public interface BasePresenter extends IBaseManager {

    void responseListSuc(final String listBean, final int tag);

    void responseObjSuc(final BaseBean basebean, final int tag);

    void showProcess(final boolean show);

    void showErrorInfo(final int tag, String message);

}
