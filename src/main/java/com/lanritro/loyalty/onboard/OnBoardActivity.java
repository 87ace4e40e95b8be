/*
 * Starts onboarding by initialising the Facebook SDK, then picks the first screen from the
 * launching intent and slides screens in from the bottom.
 */
package com.lanritro.loyalty.onboard;

import app.ui.BaseFragment;

import app.landing.LandingFragment;

import app.login.LoginFragment;

import base.ImageCache;

import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;

import com.facebook.FacebookSdk;

/**
 * Hosts the onboarding screens and handles navigation actions from
 * fragments by implementing the {@link BaseFragment.NavigationHost} interface.
 */
public final class OnBoardActivity extends ImageCache implements BaseFragment.NavigationHost {
    String fragmentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
    }

    @Override
    public void addInitialFragment() {

        // The "fragment" extra chooses the first screen: "login" in any letter case opens
        // LoginFragment, while a missing bundle, a missing extra or any other value opens
        // LandingFragment.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fragmentName = bundle.getString("fragment");
        }
        if (fragmentName != null && fragmentName.equalsIgnoreCase("login")) {
            navigateTo(new LoginFragment(), null);
        } else
            navigateTo(LandingFragment.newInstance(), null);
    }

    @Override
    public Slide createTransition() {
        // Screens slide in from the bottom edge.
        return new Slide(Gravity.BOTTOM);
    }

}
