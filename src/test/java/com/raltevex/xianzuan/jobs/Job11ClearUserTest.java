/*
 * Removes an account through ClearUserActivity in one test. The screen shows the stored phone,
 * refuses to confirm without a code and requests a fresh SMS code from the test server. It rejects
 * a wrong code and keeps the account. With the right code it deletes the user on the server and on
 * the device and opens login. confirm wraps the button click and the confirmation dialog that
 * every attempt passes through.
 */
package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.utils.UserDataUtil;
import com.raltevex.xianzuan.views.activity.ClearUserActivity;
import com.raltevex.xianzuan.views.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 11: a code sent to the stored phone, checked, confirmed, the account removed on the server. */
public class Job11ClearUserTest extends AppTestBase {

    @Test
    public void removeAccount() throws Exception {
        String phone = newPhone();
        loginAs(phone);
        // The code sent at login is kept so the next request can be shown to produce a different
        // code.
        String loginCode = server.lastSmsCode(phone);
        ClearUserActivity clear = launch(ClearUserActivity.class, null);
        assertTrue(((TextView) clear.findViewById(R.id.tv_user_phone)).getText().toString().endsWith(phone));
        EditText code = clear.findViewById(R.id.et_forget_verify);

        clear.findViewById(R.id.bt_forget_confirm).performClick();
        // With an empty code field the screen toasts at once, before any dialog or request.
        assertEquals("请输入验证码", lastToast());
        clear.findViewById(R.id.bt_get_verify).performClick();
        waitFor(() -> "验证码发送成功".equals(lastToast()));
        String sent = server.lastSmsCode(phone);
        assertTrue(sent != null && !sent.equals(loginCode));

        // A wrong code is refused by the server; the account stays
        code.setText(sent.equals("000000") ? "111111" : "000000");
        confirm(clear);
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertTrue(server.hasUser(phone));
        // A refused code leaves the screen open, so the same field is reused for the second
        // attempt.
        assertFalse(clear.isFinishing());

        code.setText(sent);
        confirm(clear);
        waitFor(clear::isFinishing);
        assertFalse(server.hasUser(phone));
        assertNull(UserDataUtil.getUser(clear));
        assertEquals(LoginActivity.class.getName(), shadowOf(clear).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clicks confirm, checks that the dialog asks the removal question, then presses its sure
     * button; the removal request is only sent after that press.
     */
    private static void confirm(ClearUserActivity clear) {
        clear.findViewById(R.id.bt_forget_confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().startsWith("确定要注销账号吗?"));
        dialog.findViewById(R.id.sure_btn).performClick();
    }
}
