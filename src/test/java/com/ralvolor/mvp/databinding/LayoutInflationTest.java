/*
 * Finds every generated binding class by turning each R.layout field name from snake_case into
 * PascalCase and adding "Binding". It then calls each class's static inflate(inflater, parent,
 * false) through reflection under AppTheme. Failures are collected and reported together, so one
 * broken layout does not hide others.
 */
package com.ralvolor.mvp.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ralvolor.mvp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Every layout inflates through its binding class: each bound view exists with its id and type. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application in AppTheme lets theme attributes in the layouts resolve during
        // inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder("com.ralvolor.mvp.databinding.");
            // Each underscore-separated part gets an upper-case first letter: "activity_main"
            // becomes ActivityMainBinding.
            for (String part : layout.getName().split("_")) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            Class<?> binding;
            try {
                binding = Class.forName(name.append("Binding").toString());
            } catch (ClassNotFoundException e) {
                continue; // a layout without a binding class (e.g. ad_dialog)
            }
            count++;
            try {
                // The parent only supplies layout parameters; attachToParent is false, so nothing
                // is added to it.
                binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(context), false);
            } catch (InvocationTargetException e) {
                // The cause is the exception thrown inside inflate, which names the view that
                // failed.
                failures.add(layout.getName() + ": " + e.getCause());
            }
        }
        // The lower bound catches a naming change that would make every lookup miss and let the
        // test pass on nothing.
        assertTrue("bindings found: " + count, count >= 147);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
