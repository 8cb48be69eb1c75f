/*
 * Checks the profile page of the main screen in two states. Logged out, it shows the login prompt
 * and the no-data panel. The contact config from the server still fills the number and the tv_wx
 * field, which the copy icon, the call dialog and the web link then use. After loginAs and two
 * stored orders, a pull to refresh fills the record card with the newer order; tapping the card,
 * the more link and the settings link each starts its own screen. A second test removes the
 * network so the config never arrives, and checks that the web link then starts nothing.
 */
package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: the profile page logged out and logged in, contact config, pull to refresh. */
public class Job05ProfileTest extends AppTestBase {

    @Test
    public void profileLoggedOutThenLoggedIn() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.menu_item_two).performClick();
        View my = page(main, MyFragment.class);
        TextView name = my.findViewById(R.id.tv_login);
        TextView tel = my.findViewById(R.id.tv_tel);

        // Logged out: login prompt and the no-data panel; the contact config still loads
        assertEquals("立即登录", name.getText().toString());
        assertEquals(View.VISIBLE, my.findViewById(R.id.lly_nodata).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.lly_data).getVisibility());
        name.performClick();
        assertStarted(main, LoginActivity.class);
        // These values come from the server's contact config, which loads even when no user is
        // stored.
        assertEquals("400-800-1234", tel.getText().toString());
        assertEquals("xianzuan_kefu", ((TextView) my.findViewById(R.id.tv_wx)).getText().toString());
        my.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("400-800-1234", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Tapping the number opens a CallPhoneDialog. Only tapping the number inside that dialog
        // starts ACTION_DIAL with a tel: URI.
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
        storeOrder(user.getToken(), "手机回收", "A1");
        storeOrder(user.getToken(), "手机回收", "B2");
        // A downward drag of 400 pixels starts the refresh. Now that a user is stored, the refresh
        // reloads the page with the user's name and latest record.
        drag(my.findViewById(R.id.refreshLayout), 20, 420);
        View card = my.findViewById(R.id.lly_data);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        // The name is 用户 followed by the phone from index 7 on. For an 11-digit phone such as
        // 13812345678 that is the last four digits, giving 用户5678.
        assertEquals("用户" + phone.substring(7), name.getText().toString());
        assertEquals("手机回收", ((TextView) my.findViewById(R.id.tv_title)).getText().toString());
        // B2 was stored last, so the card shows the newest order; the trailing space is part of
        // the text shown.
        assertEquals("品牌型号:B2 ", ((TextView) my.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, my.findViewById(R.id.lly_nodata).getVisibility());

        card.performClick();
        // The detail screen shows the card's own record, which is found by its B2 model text.
        Activity detail = follow(main);
        assertTrue(detail instanceof GoodsRecordDetailActivity);
        assertTrue(textOf(detail.getWindow().getDecorView()).contains("B2"));
        my.findViewById(R.id.tv_more).performClick();
        assertStarted(main, GoodsRecordListActivity.class);
        my.findViewById(R.id.tv_login_out).performClick();
        assertStarted(main, SettingMainActivity.class);
    }

    @Test
    public void webLinkWaitsForTheContactConfig() {
        // With no network the config never arrives, so the link has nowhere to go yet
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so the config request never
        // completes.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.menu_item_two).performClick();
        page(main, MyFragment.class).findViewById(R.id.tv_web).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Pops the next started intent from the main activity and checks its target class. Each call
     * uses up one intent, so the calls must follow the taps in the same order.
     */
    private static Intent assertStarted(MainActivity main, Class<?> type) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }
}
