package com.lanritro.loyalty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.UnverifiedAccount;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.onboard.OnBoardActivity;
import com.lanritro.loyalty.base.tablayout.TabActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceIdCache;

/**
 * Base of the login and account tests: the device's key store and Firebase start-up, a signed-out
 * app, and lookups of what a screen shows. The screen is a tall phone's, so a form's rows and
 * its button are all laid out without scrolling.
 */
@Config(qualifiers = "h1600dp")
public abstract class LoginTestCase extends AppTestCase {

  @Before
  public void signedOut() {
    TestKeyStore.install();
    if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
      FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }
    DeviceIdCache.getInstance().clear();
    Customer.init();
    UnverifiedAccount.clean();
  }

  protected static void idle() {
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }

  /** The login screen as a guest reaches it: the Cart tab, then the landing page's login link. */
  protected static OnBoardActivity openLogin() {
    // The slides asked for notifications, so the tabs do not ask again.
    RuntimeEnvironment.getApplication().getSharedPreferences("PushNotification", 0).edit()
        .putBoolean("NotificationPermissionRequired", true).commit();
    TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
    idle();
    ((TabLayout) tabs.findViewById(R.id.tabLayout2)).getTabAt(3).view.performClick();
    idle();
    OnBoardActivity activity = Robolectric.buildActivity(OnBoardActivity.class,
        Shadows.shadowOf(tabs).getNextStartedActivity()).setup().get();
    shown(activity).requireView().findViewById(R.id.regiter).performClick();
    idle();
    return activity;
  }

  /** Logs in through the login screen as amy (+85291234567) and waits for the tab screen's start. */
  protected static void signIn() {
    OnBoardActivity login = openLogin();
    submit(shown(login).getView(), "91234567", "Passw0rd!");
    waitFor("the tab screen", () -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
    Shadows.shadowOf(login).clearNextStartedActivities();
  }

  /** The tab screen as the language screen opens it, on the profile tab. */
  protected static TabActivity openProfileTab() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class).putExtra("RoutingPath", "TAB_PROFILE");
    TabActivity tabs = Robolectric.buildActivity(TabActivity.class, intent).setup().get();
    idle();
    return tabs;
  }

  protected static Fragment shown(FragmentActivity activity) {
    idle();
    return activity.getSupportFragmentManager().findFragmentById(R.id.frame2);
  }

  /** Types into the screen's text fields in order, then taps its (first) loading button. */
  protected static void submit(View root, String... values) {
    List<EditText> fields = find(root, EditText.class);
    for (int i = 0; i < values.length; i++) {
      fields.get(i).setText(values[i]);
    }
    tapSubmit(root);
  }

  /** Taps the form's loading button (its inner button where a ButtonViewHolder listens there). */
  protected static void tapSubmit(View root) {
    LPLoadingButtonView button = find(root, LPLoadingButtonView.class).get(0);
    View inner = button.findViewById(R.id.actionButton);
    (inner != null && inner.hasOnClickListeners() ? inner : button).performClick();
  }

  public static <T extends View> List<T> find(View v, Class<T> type) {
    List<T> out = new ArrayList<>();
    if (type.isInstance(v)) out.add(type.cast(v));
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), type));
    }
    return out;
  }

  /** The dialog on top, after the looper has run. */
  protected static AlertDialog dialog() {
    idle();
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  protected static String dialogMessage() {
    return String.valueOf(((TextView) dialog().findViewById(android.R.id.message)).getText());
  }

  /** Taps a button (DialogInterface.BUTTON_POSITIVE...) of the dialog on top. */
  protected static void tapDialog(int which) {
    dialog().getButton(which).performClick();
    idle();
  }

  /**
   * Waits for a tip (TipPopover) with this text over the app's windows. A tip slides in and out
   * in frames the looper runs at once, so the looper runs one task at a time here.
   */
  protected static void waitForTip(Context context, String text) {
    ShadowWindowManagerImpl wm = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
    long end = System.currentTimeMillis() + 10_000;
    while (System.currentTimeMillis() < end) {
      for (View v : wm.getViews()) {
        if (texts(v).contains(text)) return;
      }
      if (Shadows.shadowOf(Looper.getMainLooper()).isIdle()) {
        try {
          Thread.sleep(20);
        } catch (InterruptedException e) {
          break;
        }
      } else {
        Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
      }
    }
    throw new AssertionError("no tip " + text);
  }

  /** Taps the row (the nearest clickable view, or the row's item_container) that shows this text. */
  protected static void tapText(View root, String text) {
    View v = find(root, TextView.class).stream().filter(t -> t.isShown() && text.contentEquals(t.getText()))
        .findFirst().orElseThrow(() -> new AssertionError("no " + text + " in\n" + texts(root)));
    while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
      View container = ((View) v.getParent()).findViewById(R.id.item_container);
      v = container != null && container.hasOnClickListeners() ? container : (View) v.getParent();
    }
    v.performClick();
    idle();
  }

  /** The first fragment of this type in the activity, searched through child fragments too. */
  protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
    idle();
    return fragment(activity.getSupportFragmentManager().getFragments(), type);
  }

  private static <T extends Fragment> T fragment(List<Fragment> list, Class<T> type) {
    for (Fragment f : list) {
      if (type.isInstance(f) && f.isVisible()) return type.cast(f);
      T inner = fragment(f.getChildFragmentManager().getFragments(), type);
      if (inner != null) return inner;
    }
    return null;
  }

  /** All visible texts under a view, one a line. */
  public static String texts(View v) {
    StringBuilder sb = new StringBuilder();
    for (TextView t : find(v, TextView.class)) {
      if (t.isShown() && t.getText().length() > 0) sb.append(t.getText()).append('\n');
    }
    return sb.toString();
  }
}
