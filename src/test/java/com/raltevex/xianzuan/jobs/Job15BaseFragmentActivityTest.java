/*
 * Tests behaviour that BaseFragmentActivity gives its screens, using GoodsRecordListActivity where
 * a concrete activity is needed. Static logout must clear the user, post one "UserLoginOut" event
 * and start login as a new task. The five state methods must each show their own view and hide the
 * other four. The call dialog must dial only from its confirm button, and startActivity with null
 * extras must still start the target. openRecordList logs in a new user and waits for the empty
 * first page, so later checks do not race that load.
 */
package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.utils.UserDataUtil;
import com.raltevex.xianzuan.views.activity.GoodsRecordListActivity;
import com.raltevex.xianzuan.views.activity.LoginActivity;
import com.raltevex.xianzuan.views.base.BaseFragmentActivity;
import com.raltevex.xianzuan.views.widget.dialog.ColorDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/** Job 15: BaseFragmentActivity's logout, state views and phone-call dialog. */
public class Job15BaseFragmentActivityTest extends AppTestBase {
    /**
     * Counts "UserLoginOut" events received by this test instance while it is registered.
     */
    private int logouts;

    /**
     * ThreadMode.POST delivers on the posting thread, so the count is already updated when logout
     * returns.
     */
    @Subscriber(tag = "UserLoginOut", mode = ThreadMode.POST)
    private void onLogout(String empty) {
        logouts++;
    }

    @Test
    public void logoutClearsUserTellsListenersAndOpensLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        loginAs(newPhone());
        assertTrue(UserDataUtil.getLoginUser(app));
        // The subscription spans only the logout call and is removed in finally, so a failing
        // logout cannot leave the test registered on the default bus.
        EventBus.getDefault().register(this);
        try {
            BaseFragmentActivity.logout(app);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, logouts);
        assertNull(UserDataUtil.getUser(app));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logout starts login from the application context, and starting an activity from a
        // non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void eachStateCallShowsExactlyOneStateView() throws Exception {
        GoodsRecordListActivity list = openRecordList();
        View[] views = {list.findViewById(R.id.loading_layout), list.findViewById(R.id.view_no_wifi),
                list.findViewById(R.id.view_no_message), list.findViewById(R.id.view_error_data),
                list.findViewById(R.id.refreshLayout)};
        // Calls and views are paired by index. For example, call 1, showNoWifi, must make views[1]
        // VISIBLE and views 0, 2, 3 and 4 GONE.
        Runnable[] calls = {list::showLoading, list::showNoWifi, list::showNoMessage, list::showErrorMessage,
                list::showContent};
        for (int i = 0; i < calls.length; i++) {
            calls[i].run();
            for (int j = 0; j < views.length; j++) {
                assertEquals("call " + i + ", view " + j, i == j ? View.VISIBLE : View.GONE, views[j].getVisibility());
            }
        }
    }

    @Test
    public void callDialogDialsOnlyWhenConfirmed() throws Exception {
        GoodsRecordListActivity list = openRecordList();
        list.showDialog(list, "4008001234");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ColorDialog && dialog.isShowing());
        assertEquals("确定要拨打4008001234", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        // In this dialog the positive button reads 取消 and the negative reads 确定, so the cancel
        // path clicks btnPositive.
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.btnPositive)).getText().toString());
        dialog.findViewById(R.id.btnPositive).performClick();
        // The clock is moved forward so any delayed dismissal has run before isShowing is checked.
        advance(1000);
        assertFalse(dialog.isShowing());
        // No started intent after cancelling shows that nothing was dialled.
        assertNull(shadowOf(list).getNextStartedActivity());

        list.showDialog(list, "4008001234");
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定", ((TextView) dialog.findViewById(R.id.btnNegative)).getText().toString());
        dialog.findViewById(R.id.btnNegative).performClick();
        Intent dial = shadowOf(list).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void startsAnActivityWithoutExtras() throws Exception {
        GoodsRecordListActivity list = openRecordList();
        list.startActivity(LoginActivity.class, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** The record list of a new user, once its (empty) first page has arrived. */
    private GoodsRecordListActivity openRecordList() throws Exception {
        loginAs(newPhone());
        GoodsRecordListActivity list = launch(GoodsRecordListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsRecordListActivity.class));
        View noData = list.findViewById(R.id.lly_nodata);
        // The no-data view turns visible only after the first page request returns empty, so
        // waiting on it means that network work has finished.
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        return list;
    }
}
