/*
 * Checks the one-line summary of the order in ORDER against SUMMARY in two places. The first is a
 * GoodsRecordListAdapter row built and bound directly. The second is the profile page of
 * MainActivity after the order has been stored through the backend.
 */
package com.raltevex.xianzuan.rules;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;


import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.FormRequestBean;
import com.raltevex.xianzuan.model.entity.HomeTypePro;
import com.raltevex.xianzuan.views.activity.MainActivity;
import com.raltevex.xianzuan.views.activity.adapter.GoodsRecordListAdapter;
import com.raltevex.xianzuan.views.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-line summary of a record in the record list and on the profile's newest-record card:
 * "label:value " per answer, choices joined with commas, uploads left out, an unanswered
 * multiple choice or a blank answer shown empty.
 */
public class RecordSummaryTest extends AppTestBase {
    /**
     * Items 104 and 204 are uploads and are absent from SUMMARY; items 303 and 106 have no value
     * and appear as "附带配件:" and "补充说明:".
     */
    private static final String ORDER = "{category_id:'1',info:{name:'手机回收',list:["
            + "{id:'101',type:'TEXT',label:'品牌型号',value:'X10'},"
            + "{id:'104',type:'IMAGE_UPLOAD',label:'手机照片',value:[{path:'xianzuan/uploads/a.jpg',status:true}]},"
            + "{id:'102',type:'SINGLE_CHOICE',label:'成色',value:'2'},"
            + "{id:'103',type:'MULTIPLE_CHOICE',label:'存在问题',value:['1','3']},"
            + "{id:'303',type:'MULTIPLE_CHOICE',label:'附带配件'},"
            + "{id:'106',type:'TEXT',label:'补充说明'},"
            + "{id:'204',type:'VIDEO_UPLOAD',label:'展示视频',value:[{path:'xianzuan/uploads/v.mp4',status:true}]},"
            + "{id:'105',type:'NUMBER_INPUT',label:'联系电话',value:'13812345678'}]}}";
    /**
     * The single choice shows its id "2" because ORDER lists no options, and every answer ends in
     * one space, the last one too.
     */
    private static final String SUMMARY = "品牌型号:X10 成色:2 存在问题:1,3 附带配件: 补充说明: 联系电话:13812345678 ";

    @Test
    public void recordListRowSummarisesTheAnswers() {
        FormRequestBean order = JSON.parseObject(ORDER, FormRequestBean.class);
        order.setAdded_at("2024-05-01 10:00:00");
        // The added time and the category fill the row's other fields; the category here carries
        // the same name as info.name.
        order.setO_recycle_category(JSON.parseObject("{id:'1',name:'手机回收',cover:'xianzuan/covers/phone.png'}",
                HomeTypePro.class));
        List<FormRequestBean> list = new ArrayList<>();
        list.add(order);
        GoodsRecordListAdapter adapter = new GoodsRecordListAdapter(list);
        // The FrameLayout only serves as the parent for inflation, and viewType 0 is the adapter's
        // single row type.
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("手机回收", ((TextView) row.getView(R.id.tv_title)).getText().toString());
        assertEquals(SUMMARY, ((TextView) row.getView(R.id.tv_content)).getText().toString());
    }

    @Test
    public void profileCardSummarisesTheNewestRecord() throws Exception {
        String token = loginAs(newPhone()).getToken();
        // The order goes to the backend first, so that the profile page can load it as the newest
        // record.
        post("/app/api/app/recycle_order/store", JSON.parseObject(ORDER), token);
        MainActivity main = launch(MainActivity.class, null);
        TextView content = page(main, MyFragment.class).findViewById(R.id.tv_content);
        // The card is filled asynchronously after launch, so its text is awaited before it is
        // compared.
        waitFor(() -> content.getText().length() > 0);
        assertEquals(SUMMARY, content.getText().toString());
    }
}
