/*
 * Extends BaseFragment with three abstract hooks that each subclass must implement.
 */
package com.raltevex.xianzuan.views.base;

/**
 * 基类中转对象
 */
public abstract class CollectionBaseFragment extends BaseFragment {

	public abstract void setChoose();

	public abstract void goneLayout();

	public abstract void setDone();
}
