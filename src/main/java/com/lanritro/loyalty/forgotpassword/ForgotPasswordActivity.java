/*
 * Hosts the forgot-password flow by overriding two ImageCache hooks: a Slide from the right edge
 * as the transition, and ForgotPasswordFragment as the first fragment.
 */
package com.lanritro.loyalty.forgotpassword;

import passwordreset.ForgotPasswordFragment;

import base.ImageCache;

import android.transition.Slide;
import android.view.Gravity;

/**
 * Forgot Password Activity.
 */
public class ForgotPasswordActivity extends ImageCache {

    @Override
    public Slide createTransition() {
        return new Slide(Gravity.RIGHT);
    }

    @Override
    public void addInitialFragment() {
        navigateTo(new ForgotPasswordFragment(), null);
    }
}
