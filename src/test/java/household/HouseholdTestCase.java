package household;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.AppTestCase;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.ShellSession;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.base.tablayout.TabConfig;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdUserProfileSet;
import com.lanritro.loyalty.models.swagger.sso.JSONWebToken;
import com.lanritro.loyalty.models.swagger.sso.VerifyJSONWebToken;
import com.google.gson.Gson;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

import app.api.LoyaltyApiClient;
import app.network.ApiClient;
import app.util.RegistrationFields;

/** Base of the household tests: signs a seed member in and walks the app to its household screens. */
@Config(qualifiers = "w400dp-h2400dp")
abstract class HouseholdTestCase extends AppTestCase {

  /** The tab screen the test opened. */
  static ActivityController<TabActivity> tabs;

  /** Forgets the previous test's member: the app keeps its session in process-wide singletons. */
  @Before
  public void reset() {
    ShellSession.reset();
    // Animations advance with the app's clock, so a tip popover stays up for its few seconds.
    ShadowChoreographer.setPaused(true);
  }

  /** A seed member's token, from the app's own login call. */
  static String token(String email) throws Exception {
    JSONWebToken jwt = new JSONWebToken();
    jwt.setUsername(email);
    jwt.setPassword("Passw0rd!");
    String body = LoyaltyApiClient.create(new WeakReference<>(RuntimeEnvironment.getApplication()), RegistrationFields.ConnectorType.CONNECTOR)
        .refreshJwt(jwt).execute().body().string();
    return new Gson().fromJson(body, VerifyJSONWebToken.class).getToken();
  }

  /** The app's client, signed in as the current member. */
  static ApiClient client() {
    return LoyaltyApiClient.create(new WeakReference<>(RuntimeEnvironment.getApplication()), RegistrationFields.ConnectorType.CONNECTOR)
        .getSessionHelper();
  }

  /** What the server now says of the signed-in member, through the app's client. */
  static HouseholdUserProfileSet serverProfile() throws Exception {
    String body = client().getMemberProfile().execute().body().string();
    return new Gson().fromJson(body, HouseholdUserProfileSet.class);
  }

  /** Opens the profile tab the way the app relaunches it, then taps the My Household row. */
  static TabActivity openMyHousehold(String email) throws Exception {
    ShellSession.logIn(email);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class)
        .putExtra("RoutingPath", TabConfig.TabType.TAB_PROFILE.name());
    tabs = Robolectric.buildActivity(TabActivity.class, intent).setup();
    TabActivity activity = tabs.get();
    RecyclerView rows = activity.findViewById(R.id.profile_item_layout);
    await("profile rows", () -> rows.getChildCount() > 1);
    // The profile list drops taps in its first second.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    Thread.sleep(1000);
    rows.getChildAt(1).performClick();
    return activity;
  }

  /** Like waitFor, but the app's clock also moves on, so its delayed steps run. */
  static void await(String what, BooleanSupplier condition) {
    waitFor(what, () -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return condition.getAsBoolean();
    });
  }

  /** Opens My Household and waits until the page lists its members. */
  static TabActivity openHouseholdPage(String email) throws Exception {
    TabActivity activity = openMyHousehold(email);
    await("household page", () -> current(activity) instanceof HouseholdFragment);
    RecyclerView list = current(activity).getView().findViewById(R.id.recyclerView);
    await("member rows", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount());
    // The rows bind their texts on the next frames.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    return activity;
  }

  /** Texts of the tip popovers shown over the app. */
  static List<String> popovers(Activity activity) {
    List<String> out = new ArrayList<>();
    for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
      TextView text = view.findViewById(R.id.popoverTextView);
      if (text != null) {
        out.add(text.getText().toString());
      }
    }
    return out;
  }

  /** The next activity the app started, as Android would see it. */
  static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** Waits until the app relaunches the tabs on the profile tab, as it does after each household change. */
  static void awaitProfileTab() {
    await("profile tab", () -> {
      Intent next = nextStarted();
      return next != null && next.getComponent() != null
          && next.getComponent().getClassName().equals(TabActivity.class.getName())
          && "TAB_PROFILE".equals(next.getStringExtra("RoutingPath"));
    });
  }

  static Fragment current(TabActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(R.id.fl_base);
  }

  /** The shown text fields under root, in layout order. */
  static List<EditText> fields(View root) {
    List<EditText> out = new ArrayList<>();
    collectFields(root, out);
    return out;
  }

  static void collectFields(View view, List<EditText> out) {
    if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
      out.add((EditText) view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectFields(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  static View form(TabActivity activity, Class<?> screen) {
    await("form", () -> screen.isInstance(current(activity)) && current(activity).getView() != null
        && !fields(current(activity).getView()).isEmpty());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    return current(activity).getView();
  }

  /** Texts of the shown TextViews under root, in layout order. */
  static List<String> texts(View root) {
    return ShellSession.texts(root);
  }

  /** Clicks the nearest clickable view holding the shown text, as a tap on it would. */
  static void click(View root, String text) {
    ShellSession.click(root, text);
  }
}
