/*
 * Stores one recycle order through the server's store endpoint, opens it from the record list and
 * checks the detail screen built from it. The order holds seven answers: a text, a single choice,
 * a multiple choice, an empty multiple choice, an empty text, two images and a video. The detail
 * screen should show six rows, leaving out only the empty text. The test then taps an image and
 * the video and reads the intents and picker config they set. Last, it feeds responseObjSuc a
 * reply with no category object and checks that the record still renders.
 */
package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.ResponseData;
import com.raltevex.xianzuan.utils.PresenterUtil;
import com.raltevex.xianzuan.views.activity.GoodsRecordDetailActivity;
import com.raltevex.xianzuan.views.activity.GoodsRecordListActivity;
import com.raltevex.xianzuan.views.activity.ImagePagerActivity;

import org.junit.Test;

/** Job 7: a record's detail shows its title, time and one row per answer; images and video open. */
public class Job07RecordDetailTest extends AppTestBase {

    @Test
    public void showsEveryAnswerAndOpensImagesAndVideo() throws Exception {
        String token = loginAs(newPhone()).getToken();
        // fastjson's parser accepts the unquoted keys and single quotes used here. Answer 303 has
        // no value but still gets a row, while the empty text answer 106 gets none.
        post("/app/api/app/recycle_order/store", JSON.parseObject("{category_id:'1',info:{name:'手机回收',list:["
                + "{id:'101',type:'TEXT',label:'品牌型号',value:'X10 256G'},"
                + "{id:'102',type:'SINGLE_CHOICE',label:'成色',value:'2'},"
                + "{id:'103',type:'MULTIPLE_CHOICE',label:'存在问题',value:['1','3']},"
                + "{id:'303',type:'MULTIPLE_CHOICE',label:'附带配件'},"
                + "{id:'106',type:'TEXT',label:'补充说明'},"
                + "{id:'104',type:'IMAGE_UPLOAD',label:'手机照片',value:[{path:'xianzuan/uploads/a.jpg',status:true},"
                + "{path:'xianzuan/uploads/b.jpg',status:true}]},"
                + "{id:'204',type:'VIDEO_UPLOAD',label:'展示视频',value:[{path:'xianzuan/uploads/v.mp4',status:true}]}]}}"), token);

        // Opened from the record list, as a person reaches it
        GoodsRecordListActivity list = launch(GoodsRecordListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = follow(list);
        assertTrue(detail instanceof GoodsRecordDetailActivity);
        // Six child views mean every answer except the blank 补充说明 has a row. Waiting for this
        // count makes sure the detail reply has been drawn before anything is read.
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.lly_content)).getChildCount() == 6);

        assertEquals("手机回收", ((TextView) detail.findViewById(R.id.tv_detail_title)).getText().toString());
        // The string form of the view's Glide target tag is checked for the cover path the icon
        // was loaded from.
        String icon = String.valueOf(detail.findViewById(R.id.iv_icon).getTag(R.id.glide_custom_view_target_tag));
        assertTrue(icon, icon.contains("/xianzuan/covers/phone.png"));
        assertTrue(((TextView) detail.findViewById(R.id.tv_detail_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d .*"));
        ViewGroup content = detail.findViewById(R.id.lly_content);
        String text = textOf(content.getChildAt(0)) + textOf(content.getChildAt(1)) + textOf(content.getChildAt(2));
        // Each row shows its label and its value on separate lines. The multiple choice joins its
        // values '1' and '3' with a comma and ends with a space, which gives "1,3 " before the
        // line break.
        assertEquals("品牌型号:\nX10 256G\n成色:\n2\n存在问题:\n1,3 \n", text);
        assertTrue(textOf(content.getChildAt(3)).startsWith("附带配件:"));
        // A blank optional answer takes no row
        assertFalse(textOf(content).contains("补充说明"));

        // Images: one view each; the second opens the pager at index 1
        ViewGroup images = content.getChildAt(4).findViewById(R.id.lly_image_list);
        assertEquals(2, images.getChildCount());
        images.getChildAt(1).performClick();
        Intent pager = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        // Tapping the second image passes index 1 and both images as full URLs that end in their
        // stored paths.
        assertEquals(1, pager.getIntExtra("image_index", -1));
        String[] urls = pager.getStringArrayExtra("image_urls");
        assertEquals(2, urls.length);
        assertTrue(urls[1].endsWith("/xianzuan/uploads/b.jpg"));

        // Video: a thumbnail whose tap previews the video
        View video = content.getChildAt(5);
        assertEquals(View.VISIBLE, video.findViewById(R.id.rrl_video).getVisibility());
        assertTrue(textOf(video).contains("展示视频:"));
        pickerReady();
        video.findViewById(R.id.iv_image).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(PictureSelectorTransparentActivity.class.getName(), preview.getComponent().getClassName());
        // The preview reads its media from the shared selector config, whose first selected entry
        // must be the stored video.
        assertTrue(SelectorProviders.getInstance().getSelectorConfig().selectedPreviewResult.get(0).getPath()
                .endsWith("/xianzuan/uploads/v.mp4"));

        // A reply whose record has no category object still shows the record
        ((GoodsRecordDetailActivity) detail).responseObjSuc(JSON.parseObject("{detail:{added_at:'2026-01-02 10:00:00',"
                + "info:{name:'旧记录',list:[{id:'101',type:'TEXT',label:'品牌型号',value:'A1'}]}}}", ResponseData.class), PresenterUtil.CONTENT1_103);
        // Calling responseObjSuc directly with CONTENT1_103 replaces the content: the title now
        // comes from info.name, and only the single answer is left.
        assertEquals("旧记录", ((TextView) detail.findViewById(R.id.tv_detail_title)).getText().toString());
        assertEquals("品牌型号:\nA1\n", textOf(content));
    }
}
