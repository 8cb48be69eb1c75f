/*
 * View is a BaseView parameterized with this contract's Presenter. Neither nested interface
 * declares any member of its own.
 */
package com.raltevex.xianzuan.views.iview;

import com.raltevex.xianzuan.views.base.BasePresenter;
import com.raltevex.xianzuan.views.base.BaseView;

/**
 * Contract between the screens and ContentPresenterImp.
 */
public interface IHomeContentContract {

    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
