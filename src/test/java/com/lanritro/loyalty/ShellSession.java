/*
 * Static helpers for the shell tests. The process-wide session is reset by reset and filled by
 * logIn, which signs in through the app's client and waits until every sync it starts has
 * reported. The other helpers search a visible view tree for text: texts lists it, while click,
 * longClick and textView act on the first TextView whose text matches exactly. All of these
 * searches skip subtrees that are not VISIBLE.
 */
package com.lanritro.loyalty;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.household.Household;
import com.lanritro.loyalty.models.swagger.sso.JSONWebToken;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.api.LoyaltyApiClient;
import app.customer.CustomerSyncManager;
import app.event.InboxUnreadEvent;
import app.util.DeviceIdCache;
import app.util.RegistrationFields;
import app.util.SessionManager;

/** Session and view helpers of the shell tests (profile, top bar, inbox, web pages). */
public final class ShellSession {

    private ShellSession() {
    }

    /** Forgets the previous test's member: the app keeps its session in process-wide singletons. */
    public static void reset() {
        // Removing sticky events drops any InboxUnreadEvent left from the previous test, which
        // logIn's wait would otherwise see at once.
        DeviceIdCache.getInstance().clear();
        Customer.init();
        Household.getInstance().clear();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Signs in through the app's own client: the token call, then the fetches LoginFragment starts (refreshTabs). */
    public static void logIn(String email) throws Exception {
        TestKeyStore.install();
        Context context = RuntimeEnvironment.getApplication();
        JSONWebToken jwt = new JSONWebToken();
        jwt.setUsername(email);
        jwt.setPassword("Passw0rd!");
        // execute runs the token call synchronously on the test thread, and the raw JSON body is
        // handed to SessionManager as it is.
        String body = LoyaltyApiClient.create(new WeakReference<>(context), RegistrationFields.ConnectorType.CONNECTOR)
                .refreshJwt(jwt).execute().body().string();
        SessionManager.saveTokenFromJson(body, context);
        CustomerSyncManager sync = new CustomerSyncManager();
        // The flag indexes are 0 for status, 1 for household, 2 for levels and 3 for customer, set
        // by the matching callbacks below.
        boolean[] done = new boolean[4];
        sync.init(context, new CustomerSyncManager.SyncCallback() {
            @Override public void onStatusUpdated() { done[0] = true; }
            @Override public void onHouseholdUpdated() { done[1] = true; }
            @Override public void onLevelsUpdated() { done[2] = true; }
            @Override public void onCustomerUpdated() { done[3] = true; }
        });
        sync.fetchHouseholdProfiles();
        sync.fetchCustomerStatus();
        sync.fetchCustomerInfo();
        sync.fetchLevelList();
        sync.fetchUnreadMessagesCount();
        // The unread count has no callback in SyncCallback, so the wait also requires a sticky
        // InboxUnreadEvent. The earlier reset makes sure it is a new one.
        AppTestCase.waitFor("member data", () -> done[0] && done[1] && done[2] && done[3]
                && EventBus.getDefault().getStickyEvent(InboxUnreadEvent.class) != null);
    }

    /** Texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is INVISIBLE or GONE hides its whole subtree, even if its children are
        // VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so icon-only or blank labels never show up in the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the shown text: its nearest clickable ancestor, or a clickable sibling laid over the whole row. */
    public static void click(View root, String text) {
        // Walks up from the matching TextView until it reaches a view with a click listener. At
        // each level it first looks for a sibling with a click listener that is MATCH_PARENT in
        // both directions and taps that cover instead. Example: a row holding the text "About" and
        // a full-size clickable overlay gets the overlay tapped. If the walk runs out of parents,
        // the topmost view is tapped anyway.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View cover = parent.getChildAt(i);
                ViewGroup.LayoutParams lp = cover.getLayoutParams();
                if (cover.hasOnClickListeners() && lp.width == ViewGroup.LayoutParams.MATCH_PARENT
                        && lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    cover.performClick();
                    return;
                }
            }
            view = parent;
        }
        view.performClick();
    }

    /** Long-presses the shown text: its nearest ancestor that takes long presses. */
    static void longClick(View root, String text) {
        View view = find(root, text);
        // Unlike click, there is no check for covering siblings. The walk ends with null above the
        // top View, and that becomes the assertion failure.
        while (view != null && !view.hasOnLongClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing takes a long press on " + text);
        }
        view.performLongClick();
    }

    /** The shown TextView holding exactly this text. */
    static TextView textView(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        // find returns only TextViews or null, and null was handled above, so this cast cannot
        // fail.
        return (TextView) view;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must be equal. A view showing "About us" does not match "About". The
        // first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
