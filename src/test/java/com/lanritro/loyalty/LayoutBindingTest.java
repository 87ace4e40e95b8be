/*
 * Inflates every layout in the generated data-binding mapper and checks that each public view or
 * nested-binding field of its binding is set. The layout table is read by reflection from
 * DataBinderMapperImpl's LayoutTagLookup. Each layout is inflated under the app theme. Every
 * failure is collected, so a single run reports all of them together.
 */
package com.lanritro.loyalty;

import android.content.pm.PackageManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every layout of the data-binding mapper inflates through DataBindingUtil with its views bound. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

  @Test
  @SuppressWarnings("unchecked")
  public void everyMapperLayoutBindsEachOfItsViews() throws Exception {
    Field table = Class.forName("com.lanritro.loyalty.DataBinderMapperImpl$LayoutTagLookup").getDeclaredField("tagToLayoutId");
    table.setAccessible(true);
    Map<String, Integer> layouts = (Map<String, Integer>) table.get(null);
    // The count is fixed, so adding or removing a mapped layout fails here until the number is
    // updated.
    assertEquals(129, layouts.size());
    // the scanner layout's reader view needs a device with a camera
    Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    List<String> faults = new ArrayList<>();
    for (Map.Entry<String, Integer> layout : layouts.entrySet()) {
      try {
        // Each layout gets a fresh parent that it is not attached to. The parent lets the root
        // resolve its layout parameters without layouts affecting one another.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getValue(), new FrameLayout(inflater.getContext()), false);
        if (binding == null) {
          faults.add(layout.getKey() + ": no binding");
          continue;
        }
        // The loop climbs from the generated class up to ViewDataBinding and checks the fields
        // declared on each class in between.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
          for (Field f : c.getDeclaredFields()) {
            boolean view = View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType());
            if (view && Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers()) && f.get(binding) == null) {
              faults.add(layout.getKey() + ": " + c.getSimpleName() + "." + f.getName() + " not bound");
            }
          }
        }
      } catch (RuntimeException | LinkageError e) {
        // An error during inflation or field access, including a LinkageError, is recorded with
        // the layout key, and the loop continues to the next layout.
        faults.add(layout.getKey() + ": " + e);
      }
    }
    assertTrue(String.join("\n", faults), faults.isEmpty());
  }
}
