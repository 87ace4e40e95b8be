/*
 * Describes one option on the landing screen, selected by LandingModelType, and derives from that
 * type the fragment to open, the action type, icon, label, screen key and button style. Each
 * getter is a switch on the type, so a type missing from a switch falls through to its fallback of
 * null, 0 or an empty string. The context is held weakly, and the label getter needs it to still
 * be reachable.
 */
package com.lanritro.loyalty.models.config;

import landing.MobileLoginFragment;
import app.login.LoginFragment;
import app.ui.BaseFragment;

import android.content.Context;

import com.lanritro.loyalty.R;

import java.lang.ref.WeakReference;

public class LandingModel {
    public enum LandingModelType {
        LOGIN, MOBILE, FACEBOOK
    }

    public enum ActionType {
        NAVTIGATION, WEBVIEW, ACTION
    }

    private WeakReference<Context> mWeakContext;
    private LandingModelType mModelType;

    public LandingModel(WeakReference<Context> weakContext, LandingModelType landingModelType) {
        mWeakContext = weakContext;
        mModelType = landingModelType;
    }

    /**
     * Only MOBILE and LOGIN navigate. FACEBOOK gets null here, as it does from getFragment.
     */
    public ActionType getActionType() {
        switch (mModelType) {
            case MOBILE:
            case LOGIN:
                return ActionType.NAVTIGATION;
        }

        return null;
    }

    public BaseFragment getFragment() {
        switch (mModelType) {
            case MOBILE:
                return new MobileLoginFragment();
            case LOGIN:
                return new LoginFragment();
        }

        return null;
    }

    /**
     * Only FACEBOOK has an icon. Every other type returns 0, which is never a valid resource ID.
     */
    public int getIcn() {
        switch (mModelType) {
            case FACEBOOK:
                return R.drawable.btn_facebook_icn;
        }

        return 0;
    }

    public LandingModelType getLandingModelType() {
        return mModelType;
    }

    public String getNameInStringFormat() {
        String name = "";

        switch (mModelType) {
            case MOBILE:
                name = mWeakContext.get().getString(R.string.lbl_use_your_phone_number);
                break;
            case FACEBOOK:
                name = mWeakContext.get().getString(R.string.btn_facebook);
                break;
            case LOGIN:
                name = mWeakContext.get().getString(R.string.lbl_already_registered);
                break;
        }

        return name;
    }

    /**
     * LOGIN has no case and so yields an empty key.
     */
    public String getScreenKey() {
        String key = "";

        switch (mModelType) {
            case MOBILE:
                key = "phone";
                break;
            case FACEBOOK:
                key = "facebook";
                break;
        }

        return key;
    }

    /**
     * MOBILE and LOGIN share the PRIMARY style, and FACEBOOK is SECONDARY.
     */
    public String getStyle() {
        switch (mModelType) {
            case MOBILE:
                return "PRIMARY";
            case FACEBOOK:
                return "SECONDARY";
            case LOGIN:
                return "PRIMARY";
        }

        return "";
    }
}
