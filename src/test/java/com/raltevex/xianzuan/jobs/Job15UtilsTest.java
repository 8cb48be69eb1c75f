/*
 * Checks two helpers the way their callers use them. GetJsonDataUtil.getJson reads a named asset
 * into one string with its line breaks dropped, and returns "" when the asset does not exist.
 * RotationPageTransformer is applied to a 1000×600 page at six positions. Its scale and horizontal
 * shift are compared with values worked from the formula.
 */
package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.bigkoo.convenientbanner.listener.RotationPageTransformer;
import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.utils.GetJsonDataUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Job 15: GetJsonDataUtil and RotationPageTransformer as their callers use them. */
public class Job15UtilsTest extends AppTestBase {

    @Test
    public void getJsonReadsAnAssetWithoutLineBreaksOrGivesEmpty() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app ships no assets of its own; the framework's text asset stands in for one
        String name = "geoid_map/README.md";
        String raw;
        try (InputStream in = app.getAssets().open(name)) {
            raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The asset must contain line breaks, or the check that they are removed would pass
        // without testing anything.
        assertTrue(raw.contains("\n"));
        String json = new GetJsonDataUtil().getJson(app, name);
        // The expected text drops both \n and \r\n, so the comparison holds whichever line endings
        // the asset uses.
        assertEquals(raw.replaceAll("\r?\n", ""), json);
        assertFalse(json.isEmpty());
        // There is no "province.json" asset, and getJson returns an empty string instead of
        // throwing.
        assertEquals("", new GetJsonDataUtil().getJson(app, "province.json"));
    }

    @Test
    public void transformerScalesAndPullsNeighboursToCentre() {
        View page = new View(RuntimeEnvironment.getApplication());
        // The layout gives a width of 1000 and a height of 600, the two values the shift formula
        // uses.
        page.layout(0, 0, 1000, 600);
        RotationPageTransformer transformer = new RotationPageTransformer();
        // {position, scale, translationX}: scale 1-|p| floored at 0.85; shift = w(1-s)/2 - h(1-s)/4 towards centre
        float[][] cases = {
                {0f, 1f, 0f},
                {-0.1f, 0.9f, 35f},
                {0.1f, 0.9f, -35f},
                {-0.5f, 0.85f, 52.5f},
                {-1f, 0.85f, 52.5f},
                {1f, 0.85f, -52.5f},
        };
        // Worked examples: at −0.1 the scale is 0.9 and the shift is 1000·0.1/2 − 600·0.1/4 = 50 −
        // 15 = 35. At −0.5 the scale stops at 0.85, giving 75 − 22.5 = 52.5. Positive positions
        // give the same size of shift, negated.
        for (float[] c : cases) {
            transformer.transformPage(page, c[0]);
            assertEquals("scaleX at " + c[0], c[1], page.getScaleX(), 1e-4f);
            assertEquals("scaleY at " + c[0], c[1], page.getScaleY(), 1e-4f);
            assertEquals("translationX at " + c[0], c[2], page.getTranslationX(), 1e-3f);
        }
    }
}
