/*
 * Drives the local record form in AddRecordDetailActivity1 from empty to fully filled in one test.
 * It reads the generated field views out of the form container and clicks upload with fields
 * missing, to see the required-field toasts in form order. It then fills every field and reads
 * back the single log line under tag "aa" as JSON keyed by label. The checks rely on the form's
 * child order: index 0 is the name input, 2 is the sex radio group, and the children at 4 and 6
 * are the choices whose clicks make the hobby value.
 */
package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.views.activity.AddRecordDetailActivity1;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Job 9: the local form is built from its own field list, checks required fields and logs what was filled in. */
public class Job09LocalFormTest extends AppTestBase {

    @Test
    public void buildsChecksAndLogsTheForm() {
        AddRecordDetailActivity1 activity = launch(AddRecordDetailActivity1.class, null);
        LinearLayout form = activity.findViewById(R.id.lly_content);
        // textOf collects the displayed text of the whole form, so one check covers the required
        // marker on 性别, the hobby option and the avatar label.
        String shown = textOf(form);
        assertTrue(shown, shown.contains("性别 *") && shown.contains("足球") && shown.contains("头像"));
        EditText name = (EditText) form.getChildAt(0);
        RadioGroup sex = (RadioGroup) form.getChildAt(2);
        EditText note = null;
        Button upload = null;
        // The note field and upload button are found by type and tag, not by position; if the form
        // held several Buttons the last one would be kept.
        for (int i = 0; i < form.getChildCount(); i++) {
            View v = form.getChildAt(i);
            if (v instanceof EditText && "备注".equals(v.getTag())) {
                note = (EditText) v;
            } else if (v instanceof Button) {
                upload = (Button) v;
            }
        }
        assertEquals("姓名 *", name.getHint().toString());

        // Required fields, in form order
        upload.performClick();
        assertEquals("姓名 * 是必填项", lastToast());
        name.setText("张三");
        upload.performClick();
        assertEquals("请选择 性别", lastToast());
        // Nothing is logged while a required field is missing, which is why the final check can
        // expect exactly one log entry.
        assertTrue(ShadowLog.getLogsForTag("aa").isEmpty());

        // Everything filled in is logged, keyed by label
        sex.getChildAt(0).performClick();
        form.getChildAt(4).performClick();
        // Selecting the children at 4 and 6 gives two hobbies, and the logged value joins them
        // with a comma, as 足球,跑步.
        form.getChildAt(6).performClick();
        note.setText("周末可上门");
        upload.performClick();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("aa");
        assertEquals(1, logs.size());
        // The log keys drop the " *" marker that the hint shows, so 姓名 * is logged under 姓名, with
        // its text under "value".
        JSONObject sent = JSON.parseObject(logs.get(0).msg);
        assertEquals("张三", sent.getJSONObject("姓名").getString("value"));
        assertEquals("男", sent.getJSONObject("性别").getString("value"));
        assertEquals("足球,跑步", sent.getJSONObject("爱好").getString("value"));
        assertEquals("周末可上门", sent.getJSONObject("备注").getString("value"));
    }
}
