package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.utils.FileCache;
import com.raltevex.xianzuan.utils.ShowMessagDialog;
import com.raltevex.xianzuan.views.activity.MainActivity;
import com.raltevex.xianzuan.views.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: first launch shows the agreement dialog until accepted; later launches go on after 3 s. */
public class Job01SplashTest extends AppTestBase {

    @Test
    public void agreementDialogThenMainScreen() {
        // The agreement is recorded under SHOW_MESSAGE in this cache; a null value there means the
        // dialog must show on launch.
        FileCache cache = FileCache.get(RuntimeEnvironment.getApplication());

        // Refusing finishes the app and records nothing
        SplashActivity refused = launch(SplashActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShowMessagDialog && dialog.isShowing());
        dialog.findViewById(R.id.out_btn).performClick();
        // The refusal's finish is checked only after the clock moves 300 ms.
        advance(300);
        assertTrue(refused.isFinishing());
        // A refusal must leave the key unset, so the next launch asks again.
        assertNull(cache.getAsString("SHOW_MESSAGE"));

        // The links open the two agreement texts from the config list; the dialog stays
        SplashActivity splash = launch(SplashActivity.class, null);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_show_msg).performClick();
        assertWebPage(shadowOf(splash).getNextStartedActivity(), "用户协议", "欢迎使用闲钻回收服务");
        dialog.findViewById(R.id.tv_show_msg_yszc).performClick();
        assertWebPage(shadowOf(splash).getNextStartedActivity(), "隐私协议", "我们仅收集提供回收服务所必需的信息");
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());

        // Accepting records SHOW_MESSAGE and opens the main screen
        dialog.findViewById(R.id.sure_btn).performClick();
        assertNotNull(cache.getAsString("SHOW_MESSAGE"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A later launch shows no dialog and opens the main screen after 3 s
        int shown = ShadowDialog.getShownDialogs().size();
        SplashActivity later = launch(SplashActivity.class, null);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // 2500 ms is short of the 3 s delay, so nothing has started yet.
        advance(2500);
        assertNull(shadowOf(later).getNextStartedActivity());
        // 2500 + 600 = 3100 ms passes the 3 s mark, and the main screen starts.
        advance(600);
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }
}
