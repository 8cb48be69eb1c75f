/*
 * Shows home list entries, each with a cover image loaded from the storage base URL plus the
 * entry's cover path, a name and a subtitle. Binding only fills views; the listener kept here is
 * never attached to a click.
 */
package com.raltevex.xianzuan.views.activity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.HomeTypePro;
import com.raltevex.xianzuan.utils.ImageUtil;

import java.util.List;

public class HomeNewslListAdapter extends BaseQuickAdapter<HomeTypePro, BaseViewHolder> {

    /**
     * Only stored and returned here; convert binds no click to it.
     */
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public HomeNewslListAdapter(List<HomeTypePro> data) {
        super(R.layout.item_home_news_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTypePro item) {
        ImageView ivLeft = helper.getView(R.id.iv_left);
        String leftImg = "https://oss.example/" + item.getCover();
        ImageUtil.loadHeader(mContext, ivLeft, leftImg);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_sub_name, item.getSub_name());
    }


    /**
     * 自定义Item监听事件，可以单独设置不同Item事件
     * */
    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }
    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener blankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = blankRecyclerViewListener;
    }
    public interface BlankRecyclerViewListener {
        public void onBlankClick(int position);
    }

}
