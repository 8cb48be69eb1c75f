/*
 * Covers three session failures in one test. The first two start from a cached user whose account
 * the server has already removed. Whether the failing request is the profile page's GET or the
 * removal screen's JSON post, the app shows the same toast, clears the stored user and starts
 * login. Offline, the login screen toasts on start and again when asked for a code, and the server
 * never receives an SMS request. expiredLogin builds the removed-account state with direct posts,
 * and assertLogin reads the next started activity.
 */
package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.UserPro;
import com.raltevex.xianzuan.utils.UserDataUtil;
import com.raltevex.xianzuan.views.activity.ClearUserActivity;
import com.raltevex.xianzuan.views.activity.LoginActivity;
import com.raltevex.xianzuan.views.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 14: an expired login clears the user and opens login; no network and server messages toast. */
public class Job14SessionTest extends AppTestBase {

    /**
     * Both server paths, the 500001 reply and the 401, must produce this same toast text.
     */
    private static final String EXPIRED = "登录已过期，请重新登录";

    @Test
    public void expiredLoginAndNoNetwork() throws Exception {
        // The profile page asks for the newest record with a GET: 500001
        expiredLogin();
        MainActivity main = launch(MainActivity.class, null);
        // The user is cleared once the profile request fails, so the test waits on that instead of
        // on a fixed delay.
        waitFor(() -> UserDataUtil.getUser(main) == null);
        assertEquals(EXPIRED, lastToast());
        assertLogin(main);

        // Account removal is a JSON post: 401
        expiredLogin();
        ClearUserActivity clear = launch(ClearUserActivity.class, null);
        clear.findViewById(R.id.bt_get_verify).performClick();
        // The code request itself still succeeds for the removed account, so the flow gets as far
        // as the confirmation dialog.
        waitFor(() -> "验证码发送成功".equals(lastToast()));
        ((EditText) clear.findViewById(R.id.et_forget_verify)).setText("123456");
        clear.findViewById(R.id.bt_forget_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        waitFor(() -> EXPIRED.equals(lastToast()));
        assertNull(UserDataUtil.getUser(clear));
        assertLogin(clear);

        // Offline nothing is sent
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the app's connectivity check report offline for
        // the rest of this test.
        shadowOf(cm).setActiveNetworkInfo(null);
        String phone = newPhone();
        LoginActivity login = launch(LoginActivity.class, null);
        assertEquals("请检查网络连接", lastToast());
        ((EditText) login.findViewById(R.id.login_user_name)).setText(phone);
        // Toasts are reset so that the second "请检查网络连接" must come from the code request and not
        // from the launch.
        ShadowToast.reset();
        login.findViewById(R.id.bt_get_verify).performClick();
        // settle runs pending work, so a request, had one been sent, would have reached the server
        // before the null check.
        settle();
        assertEquals("请检查网络连接", lastToast());
        assertNull(server.lastSmsCode(phone));
    }

    /** A cached login whose session the server no longer knows (the account was removed elsewhere). */
    private static void expiredLogin() throws Exception {
        String phone = newPhone();
        // Logs in normally, then removes the account on the server with the same send-code and
        // reg-out calls the removal screen makes. The device keeps the cached user and token.
        UserPro user = loginAs(phone);
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        // reg-out needs the signature returned by send-code together with the SMS code, so the two
        // calls must run in this order.
        body.put("signature", post("/app/api/sms/send-code", body, null).getJSONObject("data").getString("signature"));
        body.put("sms_code", server.lastSmsCode(phone));
        post("/app/api/app/user/reg-out", body, user.getToken());
    }

    private static void assertLogin(Activity from) {
        assertEquals(LoginActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
