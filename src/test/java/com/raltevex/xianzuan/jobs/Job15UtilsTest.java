package com.raltevex.xianzuan.jobs;

import com.raltevex.xianzuan.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class Job15UtilsTest extends AppTestBase {
    @Test
    public void probe() throws Exception {
        android.content.res.AssetManager am = RuntimeEnvironment.getApplication().getAssets();
        System.out.println("ASSETS root: " + java.util.Arrays.toString(am.list("")));
        for (String d : am.list("")) System.out.println("ASSETS " + d + ": " + java.util.Arrays.toString(am.list(d)));
    }
}
