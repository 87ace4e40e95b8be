package com.lanritro.loyalty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanritro.loyalty.applink.AppLinkReceiverActivity;
import com.lanritro.loyalty.stubserver.LoyaltyStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app for a person, with Robolectric as its host and the stand-in server behind it:
 * launches the launcher activity as the system would (with the link given as -Dlink=..., if any),
 * follows each activity it starts (where a screen waits on slides, it swipes to the last one and taps
 * the button that shows there, as a user would), and shows what is on the screen: the visible views' texts on
 * stdout and a PNG of each window in target/screenshots/.
 * Run: mvn -q test -Dtest=RunApp [-Dlink=rewardsapp://home]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

  @Test
  public void run() throws Exception {
    System.setProperty("loyalty.server", LoyaltyStubServer.start());
    try {
      Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
      String link = System.getProperty("link");
      if (link != null && !link.isEmpty()) {
        launch = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
      }
      Activity activity = Robolectric.buildActivity(AppLinkReceiverActivity.class, launch).setup().visible().get();
      for (int step = 0; step < 10; step++) {
        settle();
        show(activity);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null && tapThroughSlides(activity)) {
          settle();
          show(activity);
          next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null) {
          break;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        activity = Robolectric.buildActivity(type, next).setup().visible().get();
      }
    } finally {
      LoyaltyStubServer.stop();
    }
  }

  /**
   * Where the screen waits on slides (the first-run notification slides), does what a user does:
   * swipes to the last slide and taps the button that shows up there. Returns whether it tapped.
   */
  private static boolean tapThroughSlides(Activity activity) throws InterruptedException {
    ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
    if (pager == null || pager.getAdapter() == null) {
      return false;
    }
    List<Button> before = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), before);
    List<Button> after = new ArrayList<>();
    for (int page = pager.getCurrentItem() + 1; after.isEmpty() && page < 20; page++) {
      pager.setCurrentItem(page);
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      after.clear();
      collect(activity.getWindow().getDecorView(), after);
      after.removeAll(before);
    }
    if (after.isEmpty()) {
      return false;
    }
    System.out.println("tap: #" + activity.getResources().getResourceEntryName(after.get(0).getId())
        + " \"" + after.get(0).getText() + "\" on slide " + (pager.getCurrentItem() + 1));
    after.get(0).performClick();
    return true;
  }

  private static <T extends View> T find(View v, Class<T> type) {
    if (v.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (type.isInstance(v)) {
      return type.cast(v);
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T found = find(((ViewGroup) v).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static void collect(View v, List<Button> buttons) {
    if (v.getVisibility() != View.VISIBLE) {
      return;
    }
    if (v instanceof Button) {
      buttons.add((Button) v);
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        collect(((ViewGroup) v).getChildAt(i), buttons);
      }
    }
  }

  private static void settle() throws InterruptedException {
    for (int i = 0; i < 20; i++) {
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(100);
    }
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }

  private static void show(Activity activity) throws Exception {
    String name = activity.getClass().getSimpleName();
    View root = activity.getWindow().getDecorView();
    StringBuilder tree = new StringBuilder("== " + name + "\n");
    dump(root, 0, tree);
    System.out.println(tree);
    int w = 1080, h = 1920;
    root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, w, h);
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File out = new File("target/screenshots/" + name + ".png");
    out.getParentFile().mkdirs();
    try (FileOutputStream os = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println("screenshot: " + out.getAbsolutePath());
  }

  private static void dump(View v, int depth, StringBuilder sb) {
    if (v.getVisibility() != View.VISIBLE) {
      return;
    }
    sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try {
        sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (RuntimeException ignored) {
        // id without a name
      }
    }
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      sb.append(" \"").append(((TextView) v).getText()).append('"');
    }
    sb.append('\n');
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        dump(g.getChildAt(i), depth + 1, sb);
      }
    }
  }
}
