package com.raltevex.xianzuan;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.raltevex.xianzuan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android would (README: "Start the app"): the server replacement runs,
 * the setting xianzuan.server points the app at it, the manifest's launcher activity starts and
 * runs for a few seconds, then the activity in front and the text on its screen are printed.
 * Not a test: surefire's default includes skip it; run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // The property is set before any activity starts, so the app reads the stub's address from
        // its first request on.
        System.setProperty("xianzuan.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The first activity matching MAIN and LAUNCHER for this package is used. If none matches,
        // get(0) throws.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        intent.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity front = null;
        // launch the launcher, then every activity the app starts, letting each run a while
        for (; intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            // An intent without a component has no class here to build, so it is only printed and
            // the loop moves on.
            if (intent.getComponent() == null) {
                System.out.println("Started outside the app: " + intent);
                continue;
            }
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives create, start, resume and visible. front ends as the last activity
            // built.
            front = Robolectric.buildActivity(cls, intent).setup().get();
            run(5000);
        }
        System.out.println("Server: " + server.baseUrl());
        System.out.println("Activity in front: " + front.getClass().getName() + (front.isFinishing() ? " (finishing)" : ""));
        System.out.println("Screen text:");
        print(front.getWindow().getDecorView());
        // Only the most recent dialog is printed, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog " + dialog.getClass().getName() + ":");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Latest toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Lets the main looper run for ms of simulated time, giving HTTP replies real time to come back. */
    private static void run(long ms) throws InterruptedException {
        // Each step moves simulated time 100 ms but sleeps 20 ms of real time. For 5000 ms that is
        // 50 steps, about 1 s real, for replies to arrive.
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The text shown in the view tree, one non-empty text a line. */
    private static void print(View view) {
        System.out.print(AppTestBase.textOf(view).replaceAll("\n+", "\n").replaceFirst("^\n", ""));
    }
}
