/*
 * Base fragment that finds shared top-bar and page-state views by id once its view exists, then
 * hands off to subclass hooks. onViewCreated looks up the views, makes this fragment their click
 * listener, sets the title, registers with EventBus if asked, and then calls initData,
 * getContentPresenterImp and setListener in that order. The show methods switch the page between
 * loading, content, no-network, no-data and error states by visibility, skipping any view the
 * layout lacks. Clicks go through onClick(View), which forwards each view id to onClick(int), and
 * posted runnables share one static handler and are dropped once the fragment is not added.
 */
package com.raltevex.xianzuan.views.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.utils.FileCache;
import com.raltevex.xianzuan.views.iview.IHomeContentContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.simple.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
	protected Context mContext;
	protected FileCache mFileCache;
	TextView tv_back;
	protected TextView tv_pagetitle, tv_no_vip_title, tv_get_vip;
	protected ImageButton ib_back;
	protected LinearLayout llyt_topbar,lly_content_data,view_no_vip,view_no_wifi,view_no_message,view_error_data;
	protected SmartRefreshLayout refreshLayout;
	protected FrameLayout loading_layout;//加载视图
	/**
	 * Retry callback that is only stored and returned through the accessors below.
	 */
	private retryDataOnClick mretryDataOnClick;
	protected TextView tv_retry;
	protected IHomeContentContract.Presenter mPresenter;

	/**
	 * Read both in onViewCreated to register and in onDestroyView to unregister, so it should give
	 * the same answer each time.
	 */
	protected abstract boolean isRegisterEventBus();
	protected abstract void setListener();
	protected abstract String getActivityTitle();
	/**
	 * Gets the id of every view clicked through this fragment's listener, including ib_back after
	 * the activity has been finished.
	 */
	protected abstract void onClick(int viewId);
	/**
	 * Runs after initData and before setListener.
	 */
	protected abstract void getContentPresenterImp();
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mFileCache = FileCache.get(getActivity());
		// Any of these lookups may return null when the subclass layout has no such view, which is
		// why each later use is null-checked.
		ib_back = view.findViewById(R.id.ib_back);

		tv_pagetitle = view.findViewById(R.id.tv_pagetitle);
		llyt_topbar = view.findViewById(R.id.llyt_topbar);
		// initData later replaces this listener with one that only finishes the activity, so in
		// the base version back clicks do not reach onClick(int).
		if (ib_back != null)
			ib_back.setOnClickListener(this);
		refreshLayout =  view.findViewById(R.id.refreshLayout);
		tv_retry = view.findViewById(R.id.tv_retry);
		view_no_wifi = view.findViewById(R.id.view_no_wifi);
		loading_layout = view.findViewById(R.id.loading_layout);
		view_no_message = view.findViewById(R.id.view_no_message);
		view_error_data = view.findViewById(R.id.view_error_data);
		if (view_no_message!=null){
			view_no_message.setOnClickListener(this);
		}
		if (view_no_wifi!=null){
			view_no_wifi.setOnClickListener(this);
		}
		if(view_error_data!=null){
			view_error_data.setOnClickListener(this);
		}

		if(tv_get_vip!=null) {
			tv_get_vip.setOnClickListener(this);
		}

		// A null title leaves whatever text the layout already has.
		if(getActivityTitle()!=null&&tv_pagetitle!=null) {
			tv_pagetitle.setText(getActivityTitle());
		}

		if (isRegisterEventBus()) {
			EventBus.getDefault().register(this);
		}

		// Subclass hooks run only after every view lookup above, so they can rely on those fields.
		initData();
		getContentPresenterImp();
		setListener();
	}




	@Override
	public void onDestroyView() {
		super.onDestroyView();
			// Unregisters only when registration happened in onViewCreated under the same check.
			if(isRegisterEventBus()){
			EventBus.getDefault().unregister(this);

		}
	}

	/**
	 *
	 * 加载中占位view
	 */
	public void showLoading(){
		// Does not touch lly_content_data; only showContent changes it.
		if(loading_layout!=null){
			loading_layout.setVisibility(View.VISIBLE);
		}

		if(refreshLayout!=null){
			refreshLayout.setVisibility(View.GONE);
		}

		if(view_no_wifi!=null){
			view_no_wifi.setVisibility(View.GONE);
		}

		if(view_no_message!=null){
			view_no_message.setVisibility(View.GONE);
		}

		if(view_error_data!=null){
			view_error_data.setVisibility(View.GONE);
		}
	}

	/**
	 *
	 * 内容view
	 */
	public void showContent(){
		// lly_content_data is made visible here but no other state method hides it.
		if(lly_content_data!=null){
			lly_content_data.setVisibility(View.VISIBLE);
		}
		if(loading_layout!=null){
			loading_layout.setVisibility(View.GONE);
		}

		if(refreshLayout!=null){
			refreshLayout.setVisibility(View.VISIBLE);
		}

		if(view_no_wifi!=null){
			view_no_wifi.setVisibility(View.GONE);
		}

		if(view_no_message!=null){
			view_no_message.setVisibility(View.GONE);
		}

		if(view_error_data!=null){
			view_error_data.setVisibility(View.GONE);
		}
	}
	/**
	 *
	 * 没有网络view
	 */
	public void showNoWifi(){
		if(loading_layout!=null){
			loading_layout.setVisibility(View.GONE);
		}

		if(refreshLayout!=null){
			refreshLayout.setVisibility(View.GONE);
		}

		if(view_no_wifi!=null){
			view_no_wifi.setVisibility(View.VISIBLE);
		}

		if(view_no_message!=null){
			view_no_message.setVisibility(View.GONE);
		}

		if(view_error_data!=null){
			view_error_data.setVisibility(View.GONE);
		}
	}
	/**
	 *
	 * 没有数据view
	 */
	public void showNoMessage(){
		if(loading_layout!=null){
			loading_layout.setVisibility(View.GONE);
		}

		if(refreshLayout!=null){
			refreshLayout.setVisibility(View.GONE);
		}

		if(view_no_wifi!=null){
			view_no_wifi.setVisibility(View.GONE);
		}

		if(view_no_message!=null){
			view_no_message.setVisibility(View.VISIBLE);
		}

		if(view_error_data!=null){
			view_error_data.setVisibility(View.GONE);
		}
	}
	/**
	 *
	 * 数据错误view
	 */
	public void showErrorMessage(){
		if(loading_layout!=null){
			loading_layout.setVisibility(View.GONE);
		}

		if(refreshLayout!=null){
			refreshLayout.setVisibility(View.GONE);
		}

		if(view_no_wifi!=null){
			view_no_wifi.setVisibility(View.GONE);
		}

		if(view_no_message!=null){
			view_no_message.setVisibility(View.GONE);
		}

		if(view_error_data!=null){
			view_error_data.setVisibility(View.VISIBLE);
		}
	}

	public retryDataOnClick getMretryDataOnClick() {
		return mretryDataOnClick;
	}

	public void setMretryDataOnClick(retryDataOnClick mretryDataOnClick) {
		this.mretryDataOnClick = mretryDataOnClick;
	}

	/**
	 * The base version makes ib_back and tv_back finish the host activity; a subclass override
	 * replaces that.
	 */
	protected void initData() {
		if (ib_back!=null){
			ib_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().finish();
				}
			});
		}

			if (tv_back!=null){
				tv_back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getActivity().finish();
					}
				});
			}

	}


	public void closeKeyboard() {
		// peekDecorView gives null when the window has no decor yet, and then the keyboard is left
		// alone.
		View view = getActivity().getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputManager = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(
					view.getWindowToken(), 0);
		}
	}
	
	public void showKeyboard(){
		try {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			// SHOW_FORCED toggles, so an already shown keyboard is hidden; any exception, such as
			// with no host activity, is only printed.
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Finishes only while a host activity is attached, then still forwards the id below.
		if (v.getId()==R.id.ib_back){
			if (getActivity()!=null){
				getActivity().finish();
			}
		}

		onClick(v.getId());
	}

	/**
	 * One handler shared by every instance; the no-argument constructor binds it to the looper of
	 * the thread that loads this class.
	 */
	private static final Handler handler = new Handler();

	protected final Handler getHandler() {
		return handler;
	}

	protected final void postRunnable(final Runnable runnable) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Drops the runnable if the fragment was detached before the handler ran it.
				if (!isAdded()) {
					return;
				}
				runnable.run();
			}
		});
	}

	protected final void postDelayed(final Runnable runnable, long delay) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The added check happens when the delay ends, not when the runnable is posted.
				if (!isAdded()) {
					return;
				}
				runnable.run();
			}
		}, delay);
	}


	/**
	 * Retry hook for the error and empty views, set through setMretryDataOnClick.
	 */
	public interface retryDataOnClick{
		void retryData();

	}
}
