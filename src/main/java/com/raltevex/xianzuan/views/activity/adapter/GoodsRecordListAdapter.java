/*
 * Shows submitted form records, each with a title, a time, one line of label:value pairs and a
 * cover image. The summary skips upload fields, joins multiple-choice values with commas, and
 * shows every other value as its text.
 */
package com.raltevex.xianzuan.views.activity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.FormItem;
import com.raltevex.xianzuan.model.entity.FormRequestBean;
import com.raltevex.xianzuan.model.entity.FormType;
import com.raltevex.xianzuan.utils.ImageUtil;

import java.util.List;

public class GoodsRecordListAdapter extends BaseQuickAdapter<FormRequestBean, BaseViewHolder> {

    /**
     * Only stored and handed back here; convert does not call it.
     */
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public GoodsRecordListAdapter(List<FormRequestBean> data) {
        super(R.layout.item_record_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FormRequestBean item) {
        // getInfo must not be null, since its name and its field list are read without checks.
        helper.setText(R.id.tv_title, item.getInfo().getName());
        helper.setText(R.id.tv_time, item.getAdded_at());
        List<FormItem> itemList = item.getInfo().getList();

        StringBuilder formattedString = new StringBuilder();
        // Each field that is shown adds "label:value " with a trailing space; e.g. a size field
        // set to Large and a choice holding red and blue give "Size:Large Colors:red,blue ".
        for(int i = 0; i < itemList.size(); i++){
            FormItem formItem = itemList.get(i);
            if(formItem.getType() == FormType.IMAGE_UPLOAD || formItem.getType() == FormType.VIDEO_UPLOAD){
                continue;
            }
            if(formItem.getType()  == FormType.MULTIPLE_CHOICE){
                List<String> listvalue = (List<String>)formItem.getValue();
                StringBuilder stringBuilder = new StringBuilder();
                // A null list gives an empty value after the colon instead of failing.
                for(int j = 0; listvalue != null && j < listvalue.size(); j++){
                    if (j > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(listvalue.get(j));
                }
                formattedString.append(formItem.getLabel() + ":" +  stringBuilder.toString() + " ");
            }else {
                // Other values are joined as text; a missing value shows as nothing.
                formattedString.append(formItem.getLabel() + ":" +  (formItem.getValue() != null ? formItem.getValue() : "") + " ");
            }
        }
        helper.setText(R.id.tv_content, formattedString.toString());
        ImageView ivRight = helper.getView(R.id.iv_right);
        // The category's cover path is appended to the fixed storage base URL.
        String coverUrl = "https://oss.example/" + item.getO_recycle_category().getCover();
        ImageUtil.loadHeader(mContext, ivRight, coverUrl);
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
