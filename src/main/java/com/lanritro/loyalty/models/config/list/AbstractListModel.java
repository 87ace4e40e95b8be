/*
 * Common contract for list-row models: each subclass supplies the label, URL, ActionType,
 * fragment, subtitle, screen key and action name for one row, using the shared weak Context
 * reference.
 */
package com.lanritro.loyalty.models.config.list;

import app.ui.BaseFragment;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class AbstractListModel {
    public enum ActionType {
        NAVTIGATION,
        WEBVIEW,
        ACTION,
    }

    public  WeakReference<Context> mWeakContext;
    public abstract String getNameInStringFormat();

    public abstract String getUrl();

    public abstract ActionType getActionType();

    public abstract BaseFragment getFragment();

    public abstract String getSubtitle();

    public abstract String getScreenKey();

    public abstract  String getActionName();

}
