/*
 * Shows the user's submitted records as a paged list, ten per request, in a pull-to-refresh
 * RecyclerView. Refresh resets to page 1 and load-more asks for the current pageIndex. Either way
 * the reply reaches responseListSuc, which replaces or extends mList, the list the adapter draws
 * from, and switches between the list and the empty view. A tap opens the detail screen for that
 * row's id. A long press stores the id in mId and shows a confirm dialog; confirming posts a
 * delete for that single id, and a successful delete reloads from page 1.
 */
package com.raltevex.xianzuan.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.FormRequestBean;
import com.raltevex.xianzuan.model.entity.RecordPro;
import com.raltevex.xianzuan.model.entity.RecordRequestBean;
import com.raltevex.xianzuan.present.ContentPresenterImp;
import com.raltevex.xianzuan.utils.DelMessagDialog;
import com.raltevex.xianzuan.utils.DialogUtil;
import com.raltevex.xianzuan.utils.PresenterUtil;
import com.raltevex.xianzuan.utils.ToastUtil;
import com.raltevex.xianzuan.views.activity.adapter.GoodsRecordListAdapter;
import com.raltevex.xianzuan.views.base.BaseBean;
import com.raltevex.xianzuan.views.base.BaseFragmentActivity;
import com.raltevex.xianzuan.views.iview.IHomeContentContract;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecordListActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Next page to request, counted from 1. It moves forward only when a reply brings items: after
     * page 1 returns 10 rows it becomes 2, so the next load-more asks for page 2.
     */
    private int pageIndex = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.lly_nodata)
    LinearLayout lly_nodata;

    private GoodsRecordListAdapter mAdapter;
    /**
     * The same instance is handed to the adapter, so changing it and calling notifyDataSetChanged
     * updates the screen, and click positions index straight into it.
     */
    private ArrayList<FormRequestBean> mList;
    private boolean has_next;

    private DelMessagDialog delDialog;

    /**
     * Id of the row last long-pressed; delete() reads it once the dialog is confirmed.
     */
    private String mId;
    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        ib_back.setVisibility(View.VISIBLE);

        // Created before the adapter below, because the adapter is built around this list.
        mList = new ArrayList<>();
        delDialog = new DelMessagDialog(mContext);
        delDialog.setItemClick(new DelMessagDialog.ItemClick() {
            @Override
            public void sureBtn() {
                delete();
            }

            @Override
            public void cancelBtn() {

            }
        });


        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter=new GoodsRecordListAdapter(mList);
        recyclerview.setAdapter(mAdapter);

        /***
         * item 事件
         */
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FormRequestBean bean = mList.get(position);
                Intent intent = new Intent(mContext, GoodsRecordDetailActivity.class);
                intent.putExtra("REQUEST_ID", bean.getId());
                startActivity(intent);
            }
        });
        // Returning true consumes the long press, so the tap handler does not also open the detail
        // screen.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            mId = mList.get(position).getId();
            delDialog.show();
            return true;
        });
    }

    @Override
    protected void setListener() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes responseListSuc clear the old rows before adding the
                // new ones.
                pageIndex = 1;
                startHttpData();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is left alone here; it only advances in responseListSuc when the
                // reply is not empty.
                startHttpData();
            }
        });
        // First load, with pageIndex still at its starting value of 1.
        startHttpData();
    }

    @Override
    public void startData() {

    }

    @Override
    protected String getActivityTitle() {
        return "全部提交记录";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_goods_record_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.view_no_message:{
                // Retry from the empty view: show a blocking loader and reload from the first
                // page.
                DialogUtil.ShowDialogLoading(mContext, false);
                pageIndex = 1;
                startHttpData();
                break;
            }
        }
    }

    @Override
    public void startHttpData() {
        HttpParams request = new HttpParams();
        request.put("page", pageIndex + "");
        request.put("limit", "10");

        String url = "https://apk.recycle-app.example/app/api/app/recycle_order/list";
        // The GET_HOMELIST_CODE result code is what responseListSuc checks to pick this reply out.
        mPresenter.queryGetListHttpData(request,new TypeReference<List<RecordPro>>() {}
                .getType(), url,PresenterUtil.GET_HOMELIST_CODE);
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(String response, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            List<FormRequestBean> list = JSON.parseObject(response,new TypeReference<List<FormRequestBean>>()
            {}.getType());
            // Page 1 replaces the contents and later pages append. With 25 rows shown, a refresh
            // clears them and then adds the up to 10 rows returned.
            if (pageIndex == 1) {
                mList.clear();
            }
            // An empty page leaves pageIndex unchanged, so the next load-more asks for the same
            // page again.
            if (list.size() > 0) {
                pageIndex++;
                mList.addAll(list);
            }

            // Visibility depends on the total in mList, not on this page, so an empty later page
            // still keeps the earlier rows on screen.
            if (mList.size() > 0) {
                lly_nodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                lly_nodata.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // After a successful delete the list reloads from page 1, so the removed row is gone and
        // paging starts over.
        if (PresenterUtil.CONTENT1_101 == code) {
            ToastUtil.TextNewToast(mContext, "删除成功");
            pageIndex = 1;
            startHttpData();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLoading();
    }

    @Override
    public void showProcess(boolean show) {
        // Called with either value of show, it always closes the loader and stops both the refresh
        // and the load-more animations. The null check covers calls that arrive after the views
        // are unbound.
        DialogUtil.DismissDialogLoading();
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * The server takes a list of ids, so the single long-pressed id is wrapped in a one-element
     * list.
     */
    private void delete() {
        DialogUtil.ShowDialogLoading(mContext, false);
        RecordRequestBean requestBean = new RecordRequestBean();

        List<String> ids = new ArrayList<>();
        ids.add(mId);
        requestBean.setIds(ids);

        String url = "https://apk.recycle-app.example/app/api/app/recycle_order/delete";

        mPresenter.queryPostBeanHttpData(requestBean, new TypeReference<RecordPro>() {}
                .getType(), url,PresenterUtil.CONTENT1_101);
    }
}
