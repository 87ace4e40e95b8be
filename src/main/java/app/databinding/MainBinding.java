/*
 * Declares the main screen's views: a member top bar, an included BaseActionBinding for
 * navigation, a content area with a logo, and a bottom area with tabs and a ViewPager. It has no
 * bindable variable and no inflate factory.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanritro.loyalty.membertopbar.MemberTopBar;

public abstract class MainBinding extends ViewDataBinding {

    @NonNull
    public final MemberTopBar topBar;

    @NonNull
    public final BaseActionBinding navigation;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager pager;

    /**
     * navigation is a nested binding rather than a View; its view comes from navigation.getRoot().
     * tabs and pager are stored separately, and nothing here links them.
     */
    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount, MemberTopBar topBar, BaseActionBinding navigation, RelativeLayout contentLayout, ImageView logo, RelativeLayout bottomLayout, TabLayout tabs, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.navigation = navigation;
        this.contentLayout = contentLayout;
        this.logo = logo;
        this.bottomLayout = bottomLayout;
        this.tabs = tabs;
        this.pager = pager;
    }

}
