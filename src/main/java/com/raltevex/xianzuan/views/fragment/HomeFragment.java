/*
 * Binds a banner and a category list with ButterKnife, then loads both through the presenter in
 * setListener and again on each pull-down refresh. Each request carries its own PresenterUtil
 * code, and responseListSuc uses that code to decide which list to replace and redraw. showProcess
 * ends the refresh when a request finishes. The banner and the adapter read the same list objects
 * that the replies overwrite in place, so tap positions index the rows on screen.
 */
package com.raltevex.xianzuan.views.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.BannerPro;
import com.raltevex.xianzuan.model.entity.HomeTypePro;
import com.raltevex.xianzuan.present.ContentPresenterImp;
import com.raltevex.xianzuan.utils.NetworkImageHolderView;
import com.raltevex.xianzuan.utils.PresenterUtil;
import com.raltevex.xianzuan.views.activity.AddRecordDetailActivity;
import com.raltevex.xianzuan.views.activity.SysetmWebActivity;
import com.raltevex.xianzuan.views.activity.adapter.HomeNewslListAdapter;
import com.raltevex.xianzuan.views.base.BaseBean;
import com.raltevex.xianzuan.views.base.BaseFragment;
import com.raltevex.xianzuan.views.iview.IHomeContentContract;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: banners on top and the recycling categories below; tapping a category opens its form in
 * AddRecordDetailActivity. Pull to refresh reloads both lists.
 */
public class HomeFragment extends BaseFragment implements IHomeContentContract.View {
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * Filled in place by responseListSuc and read by position in the banner's click listener.
     */
    private List<BannerPro> mBannerList = new ArrayList<>();
    /**
     * Handed to the adapter once, then cleared and refilled rather than replaced, so the adapter
     * keeps seeing it.
     */
    private List<HomeTypePro> mList = new ArrayList<>();
    private HomeNewslListAdapter mAdapter;

    /**
     * The top bar MainActivity hands to ImmersionBar; null until the view is created.
     */
    public View getTopbar() {
        return llyt_topbar;
    }

    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // The context is set from the hosting activity before any view or intent below uses it.
        mContext = getActivity();
        // Only pull-down refresh is used; both endpoints are fetched whole, with no paging.
        refreshLayout.setEnableLoadmore(false);
        recycle_view.setLayoutManager(new LinearLayoutManager(mContext));
        recycle_view.setNestedScrollingEnabled(false);
        mAdapter = new HomeNewslListAdapter(mList);
        recycle_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, AddRecordDetailActivity.class);
                // Sends the tapped category's id; the position matches mList because the adapter
                // shows that list.
                intent.putExtra(AddRecordDetailActivity.REQUEST_ID, mList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startHttpData();
            }
        });
        // The first load runs as soon as the listeners are set, not only after a refresh gesture.
        startHttpData();
    }

    @Override
    public void startData() {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void startHttpData() {
        HttpParams params = new HttpParams();
        params.put("sn1", 11);
        // The TypeReference gives the element type of each list, and the last argument is the code
        // echoed back to responseListSuc: CONTENT1_104 marks banners and GET_HOMELIST_CODE marks
        // categories.
        mPresenter.queryGetListHttpData(params, new TypeReference<List<BannerPro>>() {
        }.getType(), "https://api.recycle-service.example/app/api/banner/list", PresenterUtil.CONTENT1_104);
        // The category request sends no parameters.
        mPresenter.queryGetListHttpData(new HttpParams(), new TypeReference<List<HomeTypePro>>() {
        }.getType(), "https://api.recycle-service.example/app/api/recycle_category/list", PresenterUtil.GET_HOMELIST_CODE);
    }

    private void setTopBannerView() {
        // An empty banner list hides the banner instead of showing blank pages.
        convenientBanner.setVisibility(mBannerList.size() == 0 ? View.GONE : View.VISIBLE);
        // The pages are rebuilt from the current list on every banner reply, with a new holder for
        // each page.
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, mBannerList).setPageIndicator(new int[]{R.drawable.background_oval_solid_not_select, R.drawable.background_oval_solid_select}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Type 2 opens the content as HTML, 3 the URL in the app, 4 the URL outside it.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes mBannerList, the list handed to setPages.
                BannerPro data = mBannerList.get(position);
                Intent intent = new Intent(mContext, SysetmWebActivity.class);
                intent.putExtra("title", "详情");
                // Any other type builds the intent but starts nothing, so the tap has no effect.
                switch (data.getType()) {
                    case 2:
                        intent.putExtra("htmlData", data.getContent());
                        intent.putExtra("isContent", true);
                        startActivity(intent);
                        break;
                    case 3:
                        intent.putExtra("url", data.getUrl());
                        startActivity(intent);
                        break;
                    case 4:
                        // The prepared intent is replaced by a plain view intent, so the title
                        // extra is dropped.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                }
            }
        });
        // With a single banner, looping and the indicator dots are off and one still page shows;
        // two or more banners loop with dots.
        convenientBanner.setCanLoop(mBannerList.size() > 1);
        // Swiping by hand stays allowed whatever the count.
        convenientBanner.setManualPageable(true);
        convenientBanner.setPointViewVisible(mBannerList.size() > 1);
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        // startHttpData calls through mPresenter, so it must be set before setListener triggers
        // the first load.
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(String response, int code) {
        // Replies with any other code are ignored here.
        if (PresenterUtil.CONTENT1_104 == code) {
            // Clearing first makes a refresh replace the banners instead of adding to them.
            mBannerList.clear();
            mBannerList.addAll(JSON.parseArray(response, BannerPro.class));
            setTopBannerView();
        } else if (PresenterUtil.GET_HOMELIST_CODE == code) {
            mList.clear();
            mList.addAll(JSON.parseArray(response, HomeTypePro.class));
            // Every row is redrawn because the whole list was swapped.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean isShowDialog) {
        // Every request ends here, after a reply or an error.
        refreshLayout.finishRefresh();
    }
}
