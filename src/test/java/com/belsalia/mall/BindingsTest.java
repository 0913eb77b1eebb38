/*
 * Finds every generated view-binding class in the compiled output directory and calls its static
 * inflate method through reflection, inside the app's theme. Failures are collected per class
 * rather than stopping at the first one, so a single run lists every layout that cannot inflate,
 * each with its cause.
 */
package com.belsalia.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Each binding class inflates its layout in the app's theme and finds every view it binds there. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Mall));
        // The path is relative to the working directory. listFiles returns null when the directory
        // is missing, and the next assertion catches that.
        File[] classes = new File("target/classes/com/belsalia/mall/databinding").listFiles((d, n) -> n.endsWith("Binding.class"));
        // The size bound fails the test when the directory was found but holds far fewer bindings
        // than expected.
        assertTrue(classes != null && classes.length > 300);
        List<String> failed = new ArrayList<>();
        for (File f : classes) {
            Class<?> c = Class.forName("com.belsalia.mall.databinding." + f.getName().replace(".class", ""));
            // Each binding gets a fresh parent, because the two-argument form attaches the
            // inflated views to it.
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                try {
                    // Ordinary layouts expose the three-argument inflate. Bindings for
                    // merge-rooted layouts only offer the two-argument one, which always attaches
                    // to the parent.
                    c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    m.invoke(null, inflater, parent);
                }
            } catch (InvocationTargetException e) {
                // Only exceptions thrown by inflate itself are collected. Reflection errors
                // propagate and fail the test at once.
                failed.add(c.getSimpleName() + ": " + e.getCause());
            }
        }
        // Comparing against an empty list puts every failure into the assertion message.
        assertEquals(new ArrayList<String>(), failed);
    }
}
