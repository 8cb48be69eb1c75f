/*
 * Walks the SMS login screen in order. It checks the two agreement links, then the phone checks
 * for an empty number and a seven-digit one, and the clear icon. It then requests a code from the
 * test server and runs the countdown. Login is refused until the agreement box is ticked. The code
 * typed in is the one the server recorded for the phone, and success is read from the stored user
 * and the started MainActivity.
 */
package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.UserPro;
import com.raltevex.xianzuan.utils.UserDataUtil;
import com.raltevex.xianzuan.views.activity.LoginActivity;
import com.raltevex.xianzuan.views.activity.MainActivity;

import org.junit.Test;

/** Job 4: phone checks, SMS code with a 60 s countdown, login once the agreement box is ticked. */
public class Job04LoginTest extends AppTestBase {

    @Test
    public void loginWithSmsCode() {
        String phone = newPhone();
        LoginActivity login = launch(LoginActivity.class, null);
        EditText phoneField = login.findViewById(R.id.login_user_name);
        TextView getCode = login.findViewById(R.id.bt_get_verify);

        // The agreement links open their texts from the config list
        login.findViewById(R.id.tv_userxy).performClick();
        assertWebPage(shadowOf(login).getNextStartedActivity(), "用户协议", "欢迎使用闲钻回收服务");
        login.findViewById(R.id.tv_userys).performClick();
        assertWebPage(shadowOf(login).getNextStartedActivity(), "隐私协议", "我们仅收集提供回收服务所必需的信息");

        getCode.performClick();
        assertEquals("请输入手机号", lastToast());
        phoneField.setText("1390000");
        getCode.performClick();
        // Seven digits are too few for a phone number, so the request stops at the format check
        // and sends nothing.
        assertEquals("请输入正确的手机号", lastToast());
        // The clear icon at the end of the phone field empties it
        login.findViewById(R.id.iv_del_tel).performClick();
        assertEquals("", phoneField.getText().toString());
        phoneField.setText(phone);
        getCode.performClick();
        waitFor(() -> "验证码发送成功".equals(lastToast()));
        // The pattern accepts 60 or 59, so one tick before this read does not fail the check.
        assertTrue(getCode.getText().toString().matches("(60|59)s后重新获取"));
        // After 58 s of the 60 s countdown the button is still disabled. A further 2.5 s brings
        // the total to 60.5 s, past the end, so the label reads 重新获取 and the button is enabled
        // again.
        advance(58000);
        assertFalse(getCode.isEnabled());
        advance(2500);
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        ((EditText) login.findViewById(R.id.et_forget_verify)).setText(server.lastSmsCode(phone));
        login.findViewById(R.id.login_user_btn).performClick();
        assertEquals("请勾选用户协议和隐私协议", lastToast());
        // With the box unticked no activity starts, so the screen stays put even with a valid
        // code.
        assertNull(shadowOf(login).getNextStartedActivity());

        login.findViewById(R.id.ck_user_xy).performClick();
        login.findViewById(R.id.login_user_btn).performClick();
        waitFor(login::isFinishing);
        UserPro user = UserDataUtil.getUser(login);
        assertEquals(phone, user.getInfo().getPhone());
        assertTrue(user.getToken().length() > 0);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
