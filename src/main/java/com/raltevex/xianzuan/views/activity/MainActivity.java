/*
 * Runs the app's two-tab main screen: a home page and a "my" page sit in a pager that cannot be
 * swiped, so only the bottom navigation view changes pages. The navigation listener records the
 * chosen tab in mSelectedItemId and restyles the status bar: transparent over the home fragment's
 * top bar for tab 0, a solid color for tab 1. onResume reads mSelectedItemId to reapply the
 * matching style. Activity results are passed on to every attached fragment, and the back key must
 * be pressed twice within two seconds to exit.
 */
package com.raltevex.xianzuan.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.UserPro;
import com.raltevex.xianzuan.present.ContentPresenterImp;
import com.raltevex.xianzuan.utils.PresenterUtil;
import com.raltevex.xianzuan.utils.ToastUtil;
import com.raltevex.xianzuan.utils.UserDataUtil;
import com.raltevex.xianzuan.views.activity.adapter.MyPagerAdapter;
import com.raltevex.xianzuan.views.base.BaseBean;
import com.raltevex.xianzuan.views.base.BaseFragmentActivity;
import com.raltevex.xianzuan.views.fragment.HomeFragment;
import com.raltevex.xianzuan.views.fragment.MyFragment;
import com.raltevex.xianzuan.views.iview.IHomeContentContract;
import com.raltevex.xianzuan.views.widget.NoSlideViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Index of the tab in use: 0 for home, 1 for the second tab. Only the navigation listener sets
     * it, and onResume reads it to choose between setTopBar and setTopBarColor.
     */
    private int mSelectedItemId = 0;
    /**
     * Starts at 0, so the first back press is always more than TWO_SECOND after it and only shows
     * the toast.
     */
    private long mPreTime; //记录上一个按下返回键的时间
    /**
     * Window in milliseconds that onBackPressed compares the gap between two presses against.
     */
    public static final long TWO_SECOND = 2000; //间隔两秒
    private  final boolean mIsOpen = true;
    private Context mContext;
    /**
     * Order must match the pager positions and the titles list, because setTopBar casts element 0
     * to HomeFragment.
     */
    private ArrayList<Fragment> mFragments;

    @BindView(R.id.bviv_bar)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.vp_2)
    NoSlideViewPager mViewPager;
    @Override
    public void startHttpData() {

    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return  R.layout.activity_main;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // Titles are added in the same order as the fragments below, since the adapter receives
        // both lists together.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("闲钻");
        titles.add("我的");
        mFragments = new ArrayList<>();
        HomeFragment fghome = new HomeFragment();
        MyFragment fgmy = new MyFragment();
        mFragments.add(fghome);
        mFragments.add(fgmy);
        mViewPager.setPagingEnabled(false);//全局设置为禁止滑动
        // With only two pages, a limit of 2 keeps both fragments alive when the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(2);//全局设置缓存数
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, titles));
        // setTopBar reads the home fragment's top bar, so it is deferred by 1000 ms after the
        // adapter is attached rather than called right here.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                setTopBar();
            }
        }, 1000);
    }

    /**
     * 隐藏或显示第一个导航项
     */
    private void adjustNavigationIcoSize(boolean hideFirstItem) {
        try {
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
            for (int i = 0; i < menuView.getChildCount(); i++) {

                if (i == 0) {
                    //是否为HomeFragment
                    menuView.getChildAt(i).setVisibility(hideFirstItem ? View.INVISIBLE : View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserDataUtil.getUser(mContext);
        // The status-bar style is reapplied for the current tab each time the activity comes back
        // to the foreground.
        if (mSelectedItemId == 0)
            setTopBar();
        else
            setTopBarColor();
    }

    private void getLogin(){
        //跳转到登录界面
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }
    private void getUserInfo(){
        // 请求个人数据信息
        HashMap<String, String> params = new HashMap<>();
        Type type = new TypeReference<UserPro>(){
        }.getType();
        String path = "https://api.backend.example/app/center/userdetail";
        mPresenter.queryPostHttpData(params, type, path, PresenterUtil.HOME_INDEX);
    }
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each non-null fragment held by the support fragment manager gets the same request code,
        // result code and data.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment == null) {
                    continue;
                }
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void setTopBarColor(){
        // Solid status bar for the second tab: content fits the system windows and the status-bar
        // icons are dark.
        ImmersionBar.with(this)
                .statusBarColor(R.color.my_bg)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
    private void setTopBar(){
        // Guards against being called before initData has filled mFragments, for example when the
        // list is still null.
        if (mFragments != null && mFragments.size() > 0) {
            HomeFragment fghome = (HomeFragment) mFragments.get(0);
            // Transparent status bar with content drawn under it; titleBar hands ImmersionBar the
            // home fragment's top bar view so it can be offset below the status bar.
            ImmersionBar.with(this)
                    .titleBar(fghome.getTopbar())
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.color_transparent)
                    .init();
        }

    }
    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void setListener() {
        bottomNavigationView.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);
        // A null tint list leaves the menu icons in their own drawable colors instead of a tinted
        // selected/unselected color.
        bottomNavigationView.setItemIconTintList(null);
        // The home item is selected before the listener is attached, so this initial selection
        // does not run the listener's code.
        bottomNavigationView.setSelectedItemId(R.id.menu_item_home);
        // setCurrentItem(..., false) switches pages without a scroll animation. Returning true
        // marks the tapped item as selected, including for ids the switch does not handle.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_item_home:
                    mSelectedItemId = 0;
                    mViewPager.setCurrentItem(0, false);
                    setTopBar();
                    break;

                case R.id.menu_item_two:
                    mSelectedItemId = 1;
                    mViewPager.setCurrentItem(1, false);
                    setTopBarColor();
                    break;
            }
            return true;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 再点击一次退出程序
     * <p>
     * 需求：
     * 两秒之内按返回键就会退出
     * <p>
     * 1.记录第一次按的时间
     * 2.获取第二次按的时间
     * 3.拿第二次时间和第一次时间进行比对 > 2000 提示再次退出 : 退出应用程序
     */
    @Override
    public void onBackPressed() {
        //获取第二次按键时间
        long timeMillis = new Date().getTime();
        // Example: with presses at 10000 ms and then 11500 ms, the gap is 1500, which is not over
        // 2000, so the app exits. A second press at 12500 ms would give a gap of 2500, show the
        // toast again and reset mPreTime. A gap of exactly 2000 exits.
        if (timeMillis - mPreTime > TWO_SECOND) {
            ToastUtil.TextToast(mContext,"再按一次退出");
            //如果两次按键时间间隔大于2秒，则不退出
            //更新mPreTime
            mPreTime = timeMillis;
        } else {
            //两次按键小于2秒时，退出应用
            super.onBackPressed();
        }
    }
    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(String data, int code) {
        return;
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        return;
    }

    @Override
    public void showProcess(boolean show) {
        return;
    }

    @Override
    public void responseObjSuc(BaseBean data, int code) {

    }



    @Override
    public void startData() {
        return;
    }
}
