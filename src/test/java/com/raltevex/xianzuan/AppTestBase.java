package com.raltevex.xianzuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.utils.DoubleUtils;
import com.raltevex.xianzuan.model.entity.UserPro;
import com.raltevex.xianzuan.stubserver.StubServer;
import com.raltevex.xianzuan.utils.FileCache;
import com.raltevex.xianzuan.views.activity.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up of the tests: one server replacement per sandbox, the app pointed at it through
 * the xianzuan.server setting, and helpers that wait for replies while the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The server is static and never stopped here, so all tests in one sandbox share one server
     * and its stored data.
     */
    protected static StubServer server;
    private static final AtomicInteger PHONES = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start();
        }
        // This is set before every test because system properties are JVM-wide, and another
        // sandbox may have pointed the property at its own server.
        System.setProperty("xianzuan.server", server.baseUrl());
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        // The phone is "139" plus an eight-digit counter, so the first call gives 13900000001.
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** Runs the main looper until the condition holds (replies come from OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Waiting is limited to 15 s of wall-clock time. The assertion fails the test instead of
        // looping forever.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // This runs what is due at the current simulated time without moving the clock, so
            // delayed tasks stay pending.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more pass runs whatever the callback that met the condition posted.
        ShadowLooper.idleMainLooper();
    }

    /** Moves the app's clock on, running what falls due. */
    protected static void advance(long millis) {
        // Unlike waitFor, this moves simulated time and does not wait for other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until the server's reply for the request just sent has been handled. */
    protected static void settle() {
        // There is no condition to check, so this always takes the full 1.5 s, about 75 passes of
        // 20 ms each.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Requests started during create or resume get time here to be answered.
        settle();
        return controller.get();
    }

    /** The activity that the given one started last, launched as Android would. */
    protected static Activity follow(Activity from) {
        // getNextStartedActivity consumes the intent, so a second follow returns the activity
        // started before it. The intent must name its class explicitly.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started", next != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** All the text a view tree shows. */
    protected static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Invisible and gone views are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and edit fields are TextViews and count too. An empty text still adds a
            // line.
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Posts JSON to the server as the app would, returning the parsed envelope. */
    protected static JSONObject post(String path, Object body, String token) throws Exception {
        // The request goes through HttpURLConnection, not the app's client. The token header is
        // sent only when a token is given.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws on an error status here, so a failing server reply fails the
        // call instead of returning an envelope.
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Logs a new user in on the server and caches it as LoginActivity does. */
    protected static UserPro loginAs(String phone) throws Exception {
        // The signature from send-code must be sent back with the code. lastSmsCode reads the code
        // the stub issued for this phone.
        String signature = post("/app/api/sms/send-code", JSON.parseObject("{\"phone\":\"" + phone + "\"}"), null)
                .getJSONObject("data").getString("signature");
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        body.put("sms_code", server.lastSmsCode(phone));
        body.put("signature", signature);
        UserPro user = post("/app/api/user/login", body, null).getObject("data", UserPro.class);
        FileCache.get(RuntimeEnvironment.getApplication()).put("LOGIN_USER_DATA", user);
        return user;
    }

    /** Asserts that the intent opens SysetmWebActivity with the title and an HTML text holding the given words. */
    protected static void assertWebPage(Intent page, String title, String text) {
        assertTrue("no page was opened", page != null);
        assertEquals("com.raltevex.xianzuan.views.activity.SysetmWebActivity", page.getComponent().getClassName());
        assertEquals(title, page.getStringExtra("title"));
        // htmlData itself is the failure message, so a mismatch shows the whole page.
        assertTrue(page.getStringExtra("htmlData"), page.getStringExtra("htmlData").contains(text));
    }

    /** Opens settings as a person does: main screen, profile page (which caches the config list), settings entry. */
    protected static Activity openSettings() {
        Activity main = launch(MainActivity.class, null);
        // Opening the profile page starts its request. A filled tv_tel shows that the reply has
        // been handled.
        main.findViewById(R.id.menu_item_two).performClick();
        TextView tel = main.findViewById(R.id.tv_tel);
        waitFor(() -> tel.getText().length() > 0);
        // On the profile page tv_login_out is the settings entry.
        main.findViewById(R.id.tv_login_out).performClick();
        return follow(main);
    }

    /** Stores a one-answer order (category 1, 品牌型号 model) named name for the token's user, as the add screen would. */
    protected static void storeOrder(String token, String name, String model) throws Exception {
        // The body uses fastjson's lenient syntax with unquoted keys and single quotes. A name or
        // model holding a quote breaks it.
        post("/app/api/app/recycle_order/store", JSON.parseObject("{category_id:'1',info:{name:'" + name
                + "',list:[{id:'101',type:'TEXT',label:'品牌型号',value:'" + model + "'}]}}"), token);
    }

    /** A drag on the view from y0 to y1, as a finger would make it. */
    protected static void drag(View view, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        // The drag is DOWN at y0, a move to the midpoint, then a move and UP at y1, over 100 ms at
        // x 50.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, y1, 0));
    }

    /**
     * Lets the picker open again (PictureSelector ignores calls within 600 ms of its last one) and
     * forgets the pickers opened before, so only a picker opened from now on can take a result.
     */
    protected static void pickerReady() throws Exception {
        // Dropping earlier providers keeps an old picker from taking the next result.
        SelectorProviders.getInstance().reset();
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Long.MIN_VALUE / 2 puts the last click far in the past. Subtracting it from the current
        // time stays inside long range, where MIN_VALUE itself would overflow.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** Measures and lays the view out at once, as a frame would, without running the main looper. */
    protected static void layOut(View view) {
        // Exact 1000 x 20000 px. The large height lets lists lay out many rows at once.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 20000);
    }

    /** The view of the main screen's page of the given fragment type. */
    protected static View page(FragmentActivity main, Class<? extends Fragment> type) {
        // The first fragment of the type is used. get() throws NoSuchElementException if none is
        // attached.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }
}
