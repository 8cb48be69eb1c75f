package zzscratch;

import com.lzy.okgo.OkGo;
import com.raltevex.xianzuan.App;
import com.raltevex.xianzuan.model.entity.UserPro;
import com.raltevex.xianzuan.utils.FileCache;
import com.raltevex.xianzuan.utils.UserDataUtil;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CoreScratchTest {
    @Test
    public void all() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        FileCache c = FileCache.get(app);
        assertSame(c, FileCache.get(app));
        assertNull(c.getAsString("SHOW_MESSAGE"));
        c.put("SHOW_MESSAGE", "1");
        assertEquals("1", c.getAsString("SHOW_MESSAGE"));
        assertNull(UserDataUtil.getUser(app));
        UserPro u = new UserPro(); u.setToken("t"); c.put("LOGIN_USER_DATA", u);
        assertEquals("t", UserDataUtil.getUser(app).getToken());
        assertTrue(UserDataUtil.getLoginUser(app));
        c.remove("LOGIN_USER_DATA");
        assertNull(UserDataUtil.getUser(app));
        assertFalse(UserDataUtil.getLoginUser(app));
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", ex -> { byte[] b = ex.getRequestURI().toString().getBytes(); ex.sendResponseHeaders(200, b.length); ex.getResponseBody().write(b); ex.close(); });
        s.start();
        System.setProperty("xianzuan.server", "http://127.0.0.1:" + s.getAddress().getPort());
        okhttp3.Response r = OkGo.getInstance().getOkHttpClient().newCall(new okhttp3.Request.Builder().url("https://api.example/app/api/config/list?a=1").build()).execute();
        assertEquals("/app/api/config/list?a=1", r.body().string());
        System.clearProperty("xianzuan.server");
        s.stop(0);
    }
}
