/*
 * Walks the settings screen of a freshly logged-in user in one test, reading each click's effect
 * through Robolectric shadows. It covers the version label and update dialog, the four agreement
 * pages opened as web activities, the entry to account removal, and logout through a confirmation
 * dialog. getNextStartedActivity consumes one started intent per call, so each click is checked
 * before the next one is made. Logout is checked last because it clears the user and finishes the
 * activity.
 */
package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.utils.CommonMessagDialog;
import com.raltevex.xianzuan.utils.UserDataUtil;
import com.raltevex.xianzuan.views.activity.ClearUserActivity;
import com.raltevex.xianzuan.views.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Job 10: version and update check, the four pages from the cached config, removal entry, logout. */
public class Job10SettingsTest extends AppTestBase {

    @Test
    public void settingsScreen() throws Exception {
        loginAs(newPhone());
        Activity settings = openSettings();
        TextView version = settings.findViewById(R.id.tv_version);
        assertEquals("1.0.0", version.getText().toString());

        // The server holds version code 2, newer than this build's 1
        version.performClick();
        // The update check reaches the server asynchronously, so the test waits until a dialog
        // exists instead of reading it straight after the click.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        // The title is built from the server's version name, 1.1.0, while the label shows this
        // build's 1.0.0.
        assertEquals("是否升级到1.1.0版本？", shadowOf(update).getTitle().toString());
        update.dismiss();

        settings.findViewById(R.id.tv_zcxy).performClick();
        // Each agreement click must start exactly one activity, which is consumed here before the
        // next click so the intents cannot be paired with the wrong page.
        assertWebPage(shadowOf(settings).getNextStartedActivity(), "注册协议", "欢迎使用闲钻回收服务");
        settings.findViewById(R.id.tv_ys).performClick();
        assertWebPage(shadowOf(settings).getNextStartedActivity(), "隐私协议", "我们仅收集提供回收服务所必需的信息");
        settings.findViewById(R.id.tv_syqd).performClick();
        assertWebPage(shadowOf(settings).getNextStartedActivity(), "个人信息收集和使用清单", "个人信息收集清单");
        settings.findViewById(R.id.tv_gxqd).performClick();
        assertWebPage(shadowOf(settings).getNextStartedActivity(), "个人信息第三方共享清单", "第三方共享清单");

        settings.findViewById(R.id.lly_rem_user).performClick();
        // This entry only starts ClearUserActivity; the removal itself is exercised in its own
        // test.
        assertEquals(ClearUserActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.lly_exit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Logout first asks for confirmation in a CommonMessagDialog; nothing is cleared until
        // sure_btn is pressed.
        assertTrue(confirm instanceof CommonMessagDialog && confirm.isShowing());
        assertEquals("确认退出登录吗?", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.sure_btn).performClick();
        assertNull(UserDataUtil.getUser(settings));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Confirming clears the stored user, starts login and finishes settings, so a back press
        // cannot return to a logged-out settings screen.
        assertTrue(settings.isFinishing());
    }
}
