/*
 * Sets the installed versionCode to 2 through Robolectric's package manager shadow, logs in, opens
 * settings and taps tv_version, then waits for the "已是最新版本" toast.
 */
package com.raltevex.xianzuan.rules;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The update check when the installed build is already the server's newest (version code 2). */
public class UpdateCheckRulesTest extends AppTestBase {

    @Test
    public void latestVersionOffersNoUpdate() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionCode = 2;
        loginAs(newPhone());
        Activity settings = openSettings();
        settings.findViewById(R.id.tv_version).performClick();
        waitFor(() -> "已是最新版本".equals(lastToast()));
        // With no newer build available, no dialog offering an update is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
