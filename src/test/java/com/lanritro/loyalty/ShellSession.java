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
import app.util.DeviceIdCache;
import app.util.RegistrationFields;
import app.util.SessionManager;

/** Session and view helpers of the shell tests (profile, top bar, inbox, web pages). */
final class ShellSession {

    private ShellSession() {
    }

    /** Forgets the previous test's member: the app keeps its session in process-wide singletons. */
    static void reset() {
        DeviceIdCache.getInstance().clear();
        Customer.init();
        Household.getInstance().clear();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Signs in through the app's own client (token call, then the profile and status the app stores). */
    static void logIn(String email) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONWebToken jwt = new JSONWebToken();
        jwt.setUsername(email);
        jwt.setPassword("Passw0rd!");
        String body = LoyaltyApiClient.create(new WeakReference<>(context), RegistrationFields.ConnectorType.CONNECTOR)
                .refreshJwt(jwt).execute().body().string();
        SessionManager.saveTokenFromJson(body, context);
        CustomerSyncManager sync = new CustomerSyncManager();
        boolean[] done = new boolean[2];
        sync.init(context, new CustomerSyncManager.SyncCallback() {
            @Override public void onStatusUpdated() { done[0] = true; }
            @Override public void onHouseholdUpdated() { }
            @Override public void onLevelsUpdated() { }
            @Override public void onCustomerUpdated() { done[1] = true; }
        });
        sync.fetchCustomerStatus();
        sync.fetchCustomerInfo();
        AppTestCase.waitFor("member data", () -> done[0] && done[1]);
    }

    /** Texts of the shown TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks the nearest clickable view holding the shown text, as a tap on it would. */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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
