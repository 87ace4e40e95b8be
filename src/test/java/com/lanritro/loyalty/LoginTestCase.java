package com.lanritro.loyalty;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.FirebaseApp;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.UnverifiedAccount;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.onboard.OnBoardActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceIdCache;

/**
 * Base of the login and account tests: the device's key store and Firebase start-up, a signed-out
 * app, and lookups of what a screen shows.
 */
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

  /** OnBoardActivity as the app opens it for a login ("fragment" = "login"). */
  protected static OnBoardActivity openLogin() {
    OnBoardActivity activity = Robolectric.buildActivity(OnBoardActivity.class,
        new Intent().putExtra("fragment", "login")).setup().get();
    idle();
    return activity;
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
    find(root, LPLoadingButtonView.class).get(0).performClick();
  }

  public static <T extends View> List<T> find(View v, Class<T> type) {
    List<T> out = new ArrayList<>();
    if (type.isInstance(v)) out.add(type.cast(v));
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), type));
    }
    return out;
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
