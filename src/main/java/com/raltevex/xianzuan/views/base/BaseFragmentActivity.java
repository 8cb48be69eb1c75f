/*
 * Runs every screen built on it through a fixed start-up order in onCreate. initView returns the
 * layout id, which is set and bound with ButterKnife, and then shared views such as the back
 * button, title, refresh layout and the loading, no-wifi, no-message and error views are looked up
 * by id. After that initData, getContentPresenterImp and init run, and init registers with
 * EventBus when isRegisterEventBus asks for it and finally calls setListener. Clicks on the
 * listened views pass through onClick(View) to the subclass's onClick(int). onResume reloads
 * mUserPro, onDestroy unbinds views and unregisters EventBus, and the other methods help with
 * login, logout, the keyboard, dialogs, the status bar and view states.
 */
package com.raltevex.xianzuan.views.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.UserPro;
import com.raltevex.xianzuan.utils.DialogUtil;
import com.raltevex.xianzuan.utils.FileCache;
import com.raltevex.xianzuan.utils.PublicHelper;
import com.raltevex.xianzuan.utils.SystemBarTintManager;
import com.raltevex.xianzuan.utils.UserDataUtil;
import com.raltevex.xianzuan.views.activity.LoginActivity;
import com.raltevex.xianzuan.views.iview.IHomeContentContract;
import com.raltevex.xianzuan.views.widget.dialog.ColorDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.simple.eventbus.EventBus;

/**
 * 基类
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements
        View.OnClickListener {
    private static final int BITS_PER_UNIT = 8;

    /**
     * Set to this activity in onCreate and used as the context for the user lookups in checkLogin
     * and onResume.
     */
    protected Context mContext;
    /**
     * Holds the savedInstanceState given to onCreate, which is null on a fresh start, and is
     * passed on to both initView and initData.
     */
    protected Bundle mBundle;
    protected String toastStr;
    protected ImageButton ib_back, ib_right;
    protected TextView tv_pagetitle;
    protected LinearLayout llyt_topbar;

    protected LinearLayout lly_content_data;
    protected LinearLayout view_no_wifi;
    protected FrameLayout loading_layout;
    protected LinearLayout view_no_message;
    protected LinearLayout view_error_data;

    protected IHomeContentContract.Presenter mPresenter;// 当前使用的Presenter

    protected FileCache mFileCache;

    /**
     * Stays null until the first onResume and is then reloaded from UserDataUtil on every resume.
     */
    public UserPro mUserPro;

    // butterknife 解绑
    private Unbinder mUnbinder;

    /**
     * Found by id in onCreate and hidden or shown along with the content by the view-state methods
     * further down.
     */
    protected SmartRefreshLayout refreshLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBundle = savedInstanceState;
        mContext = this;
        mFileCache = FileCache.get(this);
        // Styles the status bar before any layout is set, so it applies from the first frame of
        // every screen built on this class.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .init();

        try {
            int viewResId = initView(mBundle);
            // A zero id from initView skips both setContentView and ButterKnife, so mUnbinder
            // stays null and the lookups below find no views.
            if (viewResId != 0) {
                setContentView(viewResId);

                // Binding runs only after a layout is set, so views bound in subclasses resolve
                // against it; onDestroy releases the returned Unbinder.
                mUnbinder = ButterKnife.bind(this);
            }
        } catch (Exception e) {

        }
        // Each shared view is optional, because findViewById returns null when the subclass layout
        // lacks that id, so every later use checks for null first.
        ib_back = findViewById(R.id.ib_back);
        tv_pagetitle = findViewById(R.id.tv_pagetitle);
        refreshLayout = findViewById(R.id.refreshLayout);
        view_no_wifi = findViewById(R.id.view_no_wifi);
        loading_layout = findViewById(R.id.loading_layout);
        view_no_message = findViewById(R.id.view_no_message);
        view_error_data = findViewById(R.id.view_error_data);
        ib_right = findViewById(R.id.ib_right);
        llyt_topbar = findViewById(R.id.llyt_topbar);

        // Taps on the empty, no-wifi and error views go to onClick, so a subclass can react to
        // them by id in onClick(int).
        if (view_no_message != null) {
            view_no_message.setOnClickListener(this);
        }

        if (view_no_wifi != null) {
            view_no_wifi.setOnClickListener(this);
        }

        if (view_error_data != null) {
            view_error_data.setOnClickListener(this);
        }


        // The order matters: data set-up comes first, then the presenter hook, and only then init,
        // so setListener and EventBus registration run last.
        initData(mBundle);
        getContentPresenterImp();
        init();
    }

    /**
     * Needs only a Context, not an instance. It posts UserLoginOut, removes the LOGIN_USER_DATA
     * cache entry and then opens LoginActivity. FLAG_ACTIVITY_NEW_TASK allows starting from a
     * non-activity context, and REORDER_TO_FRONT brings an existing LoginActivity forward instead
     * of stacking a new one.
     */
    public static void logout(Context context) {
        FileCache fileCache = FileCache.get(context);
        delJpushTags(context);
        Intent loginIntent = new Intent(context, LoginActivity.class);
        // Subscribers tagged UserLoginOut get the event before the stored login data is removed.
        EventBus.getDefault().post("", "UserLoginOut");

        fileCache.remove("LOGIN_USER_DATA");

        loginIntent
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(loginIntent);
    }

    public static void delJpushTags(Context context) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any loading dialog so it does not stay up once this activity is no longer
        // visible.
        DialogUtil.DismissDialogLoading();
    }

    /**
     * 初始化view
     *
     * @param savedInstanceState
     * @return 加载布局文件的resId
     */
    protected abstract int initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 初始化Presenter
     */
    protected abstract void getContentPresenterImp();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife hands back Unbinder.EMPTY when it bound nothing, so there is nothing to
        // release in that case; clearing the field afterwards drops the reference.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        // This pairs with the registration in init, so isRegisterEventBus should give the same
        // answer at both calls.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void init() {
        if (ib_back != null) {
            ib_back.setOnClickListener(this);
        }

        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }

        // getActivityTitle is called twice here, so it should return the same value each time; a
        // null title leaves the layout's own text unchanged.
        if (getActivityTitle() != null && tv_pagetitle != null) {
            tv_pagetitle.setText(getActivityTitle());
        }

        setListener();
    }

    /**
     * 注册监听
     */
    protected abstract void setListener();

    protected abstract boolean isRegisterEventBus();

    protected abstract String getActivityTitle();

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so a login or logout done on another screen shows up when this
        // one comes back.
        mUserPro = UserDataUtil.getUser(mContext);
    }

    /**
     * 关闭输入法（小键盘）
     */
    public void closeKeyboard() {
        // peekDecorView returns null before the window has a decor view, and then there is no
        // window token to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 打开输入法（小键盘）
     */
    public void showKeyboard() {
        // toggleSoftInput switches the keyboard's state, so calling this while the keyboard is
        // already open closes it.
        try{
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The back button finishes the activity, but its id still reaches onClick(int), so
        // subclasses see that click too.
        if (v.getId() == R.id.ib_back) {
            finish();
        }
        onClick(v.getId());
    }

    /**
     * 子类点击事件
     *
     * @param viewId
     */
    protected abstract void onClick(int viewId);

    /**
     * Returns true when UserDataUtil reports a logged-in user. Otherwise it posts UserLoginOut,
     * opens LoginActivity on top of this screen and returns false, so callers should drop the
     * guarded action on false. Unlike logout, it leaves the cached login data in place.
     */
    public boolean checkLogin() {
        if (UserDataUtil.getLoginUser(mContext)) {
            return true;
        }
        EventBus.getDefault().post("", "UserLoginOut");
        Intent loginIntent = new Intent(mContext, LoginActivity.class);
        startActivity(loginIntent);
        return false;
    }

    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Starts LoginActivity from this activity; the context argument is used only to build the
     * Intent.
     */
    public void login(Context context) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        startActivity(loginIntent);
    }

    // 拨打电话确认框
    public void showDialog(final Context context, final String phoneNumber) {

        ColorDialog dialog = new ColorDialog(context);
        dialog.setTitle("提示");
        dialog.setAnimationEnable(true);
        dialog.setContentText("确定要拨打" + phoneNumber);
        // The positive button carries the cancel label and only dismisses, while the negative
        // button carries the OK label and places the call through PublicHelper.callTel.
        dialog.setPositiveListener(getString(R.string.setting_cancel),
                new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setNegativeListener(getString(R.string.setting_ok),
                        new ColorDialog.OnNegativeListener() {
                            @Override
                            public void onClick(ColorDialog dialog) {
                                dialog.dismiss();
                                PublicHelper.callTel(phoneNumber, context);
                            }
                        }).show();

    }

    public void setBarColor(int barColorRes) {
        // Only on KITKAT and later are both bars made translucent; SystemBarTintManager then draws
        // a tint behind them, and barColorRes colours the status-bar tint only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // 创建状态栏的管理实例
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // 激活状态栏设置
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(barColorRes);// 通知栏所需颜色
        }
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle adds no extras, so null can be passed for none.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startService(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startService(intent);
    }

    /**
     * Follows the same null rule as startActivity(Class, Bundle): a null bundle sends no extras.
     */
    public void startService(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startService(intent);
    }

    /**
     * Returns the trimmed text, or an empty string for a null view, so callers can test isEmpty
     * without a null check; for example "  ab " gives "ab".
     */
    public String getEditTextString(EditText editText) {
        if (editText == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    /**
     * Uses the same trimming and null handling as getEditTextString.
     */
    public String getTextViewString(TextView textView) {
        if (textView == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    /**
     * showLoading, showContent, showNoWifi, showNoMessage and showErrorMessage each make exactly
     * one state view visible and hide the rest; missing views are skipped.
     */
    public void showLoading() {
        // While loading, the refresh layout is hidden along with the content, so pull-to-refresh
        // cannot be seen behind the loading view.
        if (lly_content_data != null) {
            lly_content_data.setVisibility(View.GONE);
        }
        if (loading_layout != null) {
            loading_layout.setVisibility(View.VISIBLE);
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (view_no_wifi != null) {
            view_no_wifi.setVisibility(View.GONE);
        }
        if (view_no_message != null) {
            view_no_message.setVisibility(View.GONE);
        }
        if (view_error_data != null) {
            view_error_data.setVisibility(View.GONE);
        }
    }

    public void showContent() {
        if (lly_content_data != null) {
            lly_content_data.setVisibility(View.VISIBLE);
        }
        if (loading_layout != null) {
            loading_layout.setVisibility(View.GONE);
        }
        // showContent is the only state method that makes refreshLayout visible.
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
        if (view_no_wifi != null) {
            view_no_wifi.setVisibility(View.GONE);
        }
        if (view_no_message != null) {
            view_no_message.setVisibility(View.GONE);
        }
        if (view_error_data != null) {
            view_error_data.setVisibility(View.GONE);
        }
    }

    public void showNoWifi() {
        if (lly_content_data != null) {
            lly_content_data.setVisibility(View.GONE);
        }
        if (loading_layout != null) {
            loading_layout.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (view_no_wifi != null) {
            view_no_wifi.setVisibility(View.VISIBLE);
        }
        if (view_no_message != null) {
            view_no_message.setVisibility(View.GONE);
        }
        if (view_error_data != null) {
            view_error_data.setVisibility(View.GONE);
        }
    }

    public void showNoMessage() {
        if (lly_content_data != null) {
            lly_content_data.setVisibility(View.GONE);
        }
        if (loading_layout != null) {
            loading_layout.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (view_no_wifi != null) {
            view_no_wifi.setVisibility(View.GONE);
        }
        if (view_no_message != null) {
            view_no_message.setVisibility(View.VISIBLE);
        }
        if (view_error_data != null) {
            view_error_data.setVisibility(View.GONE);
        }
    }

    public void showErrorMessage() {
        if (lly_content_data != null) {
            lly_content_data.setVisibility(View.GONE);
        }
        if (loading_layout != null) {
            loading_layout.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (view_no_wifi != null) {
            view_no_wifi.setVisibility(View.GONE);
        }
        if (view_no_message != null) {
            view_no_message.setVisibility(View.GONE);
        }
        if (view_error_data != null) {
            view_error_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null until setMretryDataOnClick stores a callback, and read back through
     * getMretryDataOnClick.
     */
    private retryDataOnClick mretryDataOnClick;

    public retryDataOnClick getMretryDataOnClick() {
        return mretryDataOnClick;
    }

    public void setMretryDataOnClick(retryDataOnClick mretryDataOnClick) {
        this.mretryDataOnClick = mretryDataOnClick;
    }

    private int position(int num) {
        return 1 << (BITS_PER_UNIT - 1 - num % BITS_PER_UNIT);
    }

    public interface retryDataOnClick {
        void retryData();
    }
}
