package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.UserPro;
import com.raltevex.xianzuan.utils.CallPhoneDialog;
import com.raltevex.xianzuan.views.activity.GoodsRecordDetailActivity;
import com.raltevex.xianzuan.views.activity.GoodsRecordListActivity;
import com.raltevex.xianzuan.views.activity.LoginActivity;
import com.raltevex.xianzuan.views.activity.MainActivity;
import com.raltevex.xianzuan.views.activity.SettingMainActivity;
import com.raltevex.xianzuan.views.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: the profile page logged out and logged in, contact config, pull to refresh. */
public class Job05ProfileTest extends AppTestBase {

    @Test
    public void profileLoggedOutThenLoggedIn() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.menu_item_two).performClick();
        View my = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get().getView();
        TextView name = my.findViewById(R.id.tv_login);
        TextView tel = my.findViewById(R.id.tv_tel);

        // Logged out: login prompt and the no-data panel; the contact config still loads
        assertEquals("立即登录", name.getText().toString());
        assertEquals(View.VISIBLE, my.findViewById(R.id.lly_nodata).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.lly_data).getVisibility());
        name.performClick();
        assertStarted(main, LoginActivity.class);
        assertEquals("400-800-1234", tel.getText().toString());
        assertEquals("xianzuan_kefu", ((TextView) my.findViewById(R.id.tv_wx)).getText().toString());
        my.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("400-800-1234", clip.getPrimaryClip().getItemAt(0).getText().toString());
        tel.performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call instanceof CallPhoneDialog && call.isShowing());
        call.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        my.findViewById(R.id.tv_web).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://kefu.recycle-service.example/chat", web.getDataString());

        // Logged in, with two records on the server; a pull to refresh shows the newest
        String phone = newPhone();
        UserPro user = loginAs(phone);
        store(user, "A1");
        store(user, "B2");
        long t = SystemClock.uptimeMillis();
        View refresh = my.findViewById(R.id.refreshLayout);
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 420, 0));
        View card = my.findViewById(R.id.lly_data);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("用户" + phone.substring(7), name.getText().toString());
        assertEquals("手机回收", ((TextView) my.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("品牌型号:B2 ", ((TextView) my.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, my.findViewById(R.id.lly_nodata).getVisibility());

        card.performClick();
        Activity detail = follow(main);
        assertTrue(detail instanceof GoodsRecordDetailActivity);
        assertTrue(textOf(detail.getWindow().getDecorView()).contains("B2"));
        my.findViewById(R.id.tv_more).performClick();
        assertStarted(main, GoodsRecordListActivity.class);
        my.findViewById(R.id.tv_login_out).performClick();
        assertStarted(main, SettingMainActivity.class);
    }

    private static void store(UserPro user, String model) throws Exception {
        post("/app/api/app/recycle_order/store", JSON.parseObject("{\"category_id\":\"1\",\"info\":{\"name\":\"手机回收\","
                + "\"list\":[{\"id\":\"101\",\"type\":\"TEXT\",\"label\":\"品牌型号\",\"value\":\"" + model + "\"}]}}"), user.getToken());
    }

    private static Intent assertStarted(MainActivity main, Class<?> type) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }
}
