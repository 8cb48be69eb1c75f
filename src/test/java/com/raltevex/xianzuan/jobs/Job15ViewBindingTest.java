/*
 * Finds every generated *Binding class by listing the directory that holds ViewNoWifiBinding's
 * class file. Each class is inflated through its static inflate(LayoutInflater), and each of its
 * public final View fields is checked. The view must be non-null, named after its id in camel
 * case, and reachable from the root by walking up its parents. Failures are collected rather than
 * thrown, so one run reports every broken binding. The class count guards against the listing
 * finding fewer classes than expected.
 */
package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.databinding.ViewNoWifiBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 15: every ViewBinding class in databinding/ inflates its layout and binds each of its views
 * to the view of that id inside the inflated tree.
 */
public class Job15ViewBindingTest extends AppTestBase {

    @Test
    public void everyBindingInflatesAndBindsItsViews() throws Exception {
        // Resolving the class file's URI to a File only works when the test classes sit in a
        // directory on disk, not inside a jar.
        File dir = new File(ViewNoWifiBinding.class.getResource("ViewNoWifiBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int count = 0;
        // inflated as the screens do, under the app's theme
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            count++;
            // The class name is rebuilt from the file name in the same package, for example
            // ViewNoWifiBinding.class becomes ViewNoWifiBinding.
            Class<?> type = Class.forName(ViewNoWifiBinding.class.getPackage().getName() + "." + name.replace(".class", ""));
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                View root = binding.getRoot();
                assertNotNull(root);
                for (Field field : type.getFields()) {
                    // Only final fields of a View type are checked; any other public field of the
                    // binding is skipped.
                    if (!Modifier.isFinal(field.getModifiers()) || !View.class.isAssignableFrom(field.getType())) {
                        continue;
                    }
                    View view = (View) field.get(binding);
                    assertNotNull(field.getName(), view);
                    // the field is named after the id (tv_retry -> tvRetry) and lies in the inflated tree
                    assertEquals(field.getName(), camel(root.getResources().getResourceEntryName(view.getId())));
                    View up = view;
                    // The walk stops at the root or at the first parent that is not a View, so a
                    // view outside the inflated tree ends somewhere other than root.
                    while (up != root && up.getParent() instanceof View) {
                        up = (View) up.getParent();
                    }
                    assertTrue(field.getName() + " outside the layout", up == root);
                }
            } catch (Throwable e) {
                // Reflection wraps errors thrown by inflate in an InvocationTargetException, so
                // its cause is reported when there is one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // A change in this count means binding classes were added or removed, and the expected
        // figure has to follow.
        assertEquals(41, count);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Splits on underscores, keeps the first non-empty part as it is and capitalises the first
     * letter of each later part. For example, tv_retry becomes tvRetry, and empty parts from
     * leading or doubled underscores add nothing.
     */
    private static String camel(String id) {
        StringBuilder out = new StringBuilder();
        for (String part : id.split("_")) {
            out.append(out.length() == 0 || part.isEmpty() ? part
                    : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return out.toString();
    }
}
