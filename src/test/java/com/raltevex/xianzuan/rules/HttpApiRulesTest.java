/*
 * Runs a JDK HttpServer on a free local port that answers every request with the status and body
 * that call() set last. The system property xianzuan.server is pointed at that server before each
 * test and reset to server.baseUrl() afterwards. Each case sends one GET, JSON post, bean post or
 * form post through HttpApi and compares the ordered callback names with the expected list.
 * Together the cases cover success with and without data, error codes and toasts, which codes end
 * the login for which request kind, HTTP failures, and a missing network.
 */
package com.raltevex.xianzuan.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.alibaba.fastjson.TypeReference;
import com.lzy.okgo.model.HttpParams;
import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.model.entity.FormRequestBean;
import com.raltevex.xianzuan.model.entity.RecordPro;
import com.raltevex.xianzuan.model.entity.UserPro;
import com.raltevex.xianzuan.utils.FileCache;
import com.raltevex.xianzuan.utils.UserDataUtil;
import com.raltevex.xianzuan.utils.http.HttpApi;
import com.raltevex.xianzuan.utils.http.HttpCallBack;
import com.raltevex.xianzuan.views.activity.LoginActivity;
import com.raltevex.xianzuan.views.base.BaseBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/** HttpApi's handling of the reply envelope, per request kind, against canned replies. */
public class HttpApiRulesTest extends AppTestBase {
    private static final String URL = "https://api.backend.example/app/api/any";
    /**
     * A List<RecordPro> Type that is passed in place of a class, so that HttpApi hands the reply's
     * data.list to the list onSuccess.
     */
    private static final Type LIST = new TypeReference<List<RecordPro>>() {}.getType();

    private HttpServer canned;
    /**
     * Volatile because the handler reads these on the server's thread, while call() writes them on
     * the test thread.
     */
    private volatile String reply;
    private volatile int status;
    /**
     * Counts the requests that reached the canned server; noNetworkSendsNothing expects it to stay
     * at 0.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private final List<String> log = new ArrayList<>();
    private Activity screen;
    private UserPro user;
    /**
     * The four request kinds differ in HttpApi method and body: HttpParams for the GET, a map for
     * the JSON post, a FormRequestBean for the bean post, and HttpParams for the form post.
     */
    private final Consumer<HttpCallBack> get = cb -> HttpApi.httpGet(screen, URL, new HttpParams(), UserPro.class, true, cb);
    private final Consumer<HttpCallBack> post = cb -> HttpApi.httpPost(screen, URL, new HashMap<>(), UserPro.class, true, cb);
    private final Consumer<HttpCallBack> bean = cb -> HttpApi.httpPost(screen, URL, new FormRequestBean(), UserPro.class, true, cb);
    private final Consumer<HttpCallBack> form = cb -> HttpApi.httpFormPost(screen, URL, new HttpParams(), UserPro.class, true, cb);

    @Before
    public void startCannedServer() throws Exception {
        // A stored login is needed so the expiry cases have a user to clear.
        user = loginAs(newPhone());
        // Port 0 lets the system pick a free port, which is read back below through getAddress().
        canned = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        canned.createContext("/", ex -> {
            hits.incrementAndGet();
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        canned.start();
        System.setProperty("xianzuan.server", "http://127.0.0.1:" + canned.getAddress().getPort());
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopCannedServer() {
        canned.stop(0);
        System.setProperty("xianzuan.server", server.baseUrl());
    }

    @Test
    public void successWithAndWithoutData() {
        // The list reply reaches the list onSuccess with one element and the data string of the
        // list's JSON.
        assertEquals(Arrays.asList("list 1 [{\"key\":\"tel\",\"value\":\"400\"}]", "finished"),
                call(200, "{\"code\":200,\"data\":{\"list\":[{\"key\":\"tel\",\"value\":\"400\"}]}}", cb -> HttpApi.httpGet(screen, URL, new HttpParams(), LIST, false, cb)));
        assertEquals(Arrays.asList("bean t1", "finished"),
                call(200, "{\"code\":200,\"data\":{\"token\":\"t1\"}}", get));
        assertEquals(Arrays.asList("bean t2", "finished"),
                call(200, "{\"code\":200,\"data\":{\"token\":\"t2\"}}", post));
        // 200 without data reaches no success callback
        assertEquals(Arrays.asList("finished"), call(200, "{\"code\":200,\"msg\":\"ok\"}", get));
        assertEquals(Arrays.asList("finished"), call(200, "{\"code\":200,\"msg\":\"ok\"}", post));
        // Successful replies show no toast.
        assertNull(lastToast());
    }

    @Test
    public void errorCodesToastAndExpiredLogin() {
        // Any other code: the message as a toast and onErrorCode; the login stays
        assertEquals(Arrays.asList("error 400 请输入正确的手机号", "finished"),
                call(200, "{\"code\":400,\"msg\":\"请输入正确的手机号\"}", post));
        assertEquals("请输入正确的手机号", lastToast());
        // 401 means expired only on JSON posts, 500001 only on GETs and form posts
        call(200, "{\"code\":401,\"msg\":\"a\"}", get);
        call(200, "{\"code\":500001,\"msg\":\"b\"}", post);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNotNull(UserDataUtil.getUser(screen));

        // A 401 on a JSON post still calls onErrorCode, and it also starts LoginActivity and
        // clears the stored user.
        assertEquals(Arrays.asList("error 401 c", "finished"),
                call(200, "{\"code\":401,\"msg\":\"c\"}", post));
        assertBackToLogin();
        // Each assertBackToLogin stores the user again, so the next expiry case starts from a
        // logged-in state.
        assertEquals(Arrays.asList("error 500001 d", "finished"),
                call(200, "{\"code\":500001,\"msg\":\"d\"}", get));
        assertBackToLogin();
        assertEquals(Arrays.asList("error 500001 e", "finished"),
                call(200, "{\"code\":500001,\"msg\":\"e\"}", form));
        assertBackToLogin();
        assertEquals("e", lastToast());

        // An HTTP failure with a JSON body reports its code and onFailure
        List<String> failed = call(500, "{\"code\":500}", get);
        assertEquals(3, failed.size());
        assertTrue(failed.get(0).startsWith("error 500 "));
        assertEquals(Arrays.asList("failure", "finished"), failed.subList(1, 3));
        // An error page that is not JSON reports onFailure too, on every kind of request
        for (Consumer<HttpCallBack> request : Arrays.asList(get, post, bean, form)) {
            assertEquals(Arrays.asList("failure", "finished"), call(502, "<html>Bad Gateway</html>", request));
        }
    }

    @Test
    public void noNetworkSendsNothing() {
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Here "finished" comes before "network", and no toast is shown before the request is
        // refused.
        assertEquals(Arrays.asList("finished", "network"), call(200, "{}", get));
        assertEquals(Arrays.asList("finished", "network"), call(200, "{}", post));
        assertEquals(Arrays.asList("finished", "network"), call(200, "{}", form));
        assertEquals("请检查网络连接", lastToast());
        // Letting pending work run before counting shows that no request reached the server late.
        settle();
        assertEquals(0, hits.get());
    }

    private void assertBackToLogin() {
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(UserDataUtil.getUser(screen));
        // Stores the user again under the key the app reads its login from.
        FileCache.get(screen).put("LOGIN_USER_DATA", user);
    }

    /** Sends one request answered with the canned reply and returns the callbacks it got, in order. */
    private List<String> call(int status, String reply, Consumer<HttpCallBack> request) {
        // Both fields are set before the request is sent, so the handler answers this request with
        // them.
        this.status = status;
        this.reply = reply;
        // Clearing the log makes the returned list hold only this request's callbacks.
        log.clear();
        request.accept(new HttpCallBack() {
            @Override
            public void onFinished() {
                log.add("finished");
            }

            @Override
            public void onSuccess(String data, BaseBean bean) {
                log.add("bean " + ((UserPro) bean).getToken());
            }

            @Override
            public void onSuccess(String data, List<BaseBean> beans) {
                log.add("list " + beans.size() + " " + data);
            }

            @Override
            public void onErrorCode(int code, String msg) {
                log.add("error " + code + " " + msg);
            }

            @Override
            public void onFailure() {
                log.add("failure");
            }

            @Override
            public void onNetWorkError() {
                log.add("network");
            }
        });
        // Returns a copy once "finished" has been logged; a callback logged after the copy is
        // taken is not in it.
        waitFor(() -> log.contains("finished"));
        return new ArrayList<>(log);
    }
}
