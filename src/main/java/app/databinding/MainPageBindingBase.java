/*
 * Declares the main page's view references: an app bar, a coordinator layout, a member top bar, a
 * scrolling web view, three tab layouts, and two child bindings for the error and loading layouts.
 * The protected constructor stores each argument in a final field. A subclass maps the views and
 * must pass them in the order of the fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MainPageBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout bottomTabs;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final com.google.android.material.tabs.TabLayout topTabs;
    @NonNull
    public final com.lanritro.loyalty.membertopbar.MemberTopBar topBar;
    /**
     * These two are bindings of included layouts rather than views; MainPageBinding registers them
     * as contained bindings so their rebinds follow this one.
     */
    @NonNull
    public final app.databinding.BaseActionBinding errorLayout;
    @NonNull
    public final app.databinding.LoadingBinding loadingCover;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final com.lanritro.loyalty.base.view.LPNestedScrollWebView webView;

    protected MainPageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.tabs.TabLayout bottomTabs
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , com.google.android.material.tabs.TabLayout topTabs
        , com.lanritro.loyalty.membertopbar.MemberTopBar topBar
        , app.databinding.BaseActionBinding errorLayout
        , app.databinding.LoadingBinding loadingCover
        , com.google.android.material.tabs.TabLayout tabs
        , com.lanritro.loyalty.base.view.LPNestedScrollWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bottomTabs = bottomTabs;
        this.coordinator = coordinator;
        this.topTabs = topTabs;
        this.topBar = topBar;
        this.errorLayout = errorLayout;
        this.loadingCover = loadingCover;
        this.tabs = tabs;
        this.webView = webView;
    }


}
