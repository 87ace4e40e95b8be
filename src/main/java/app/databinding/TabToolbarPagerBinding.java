/*
 * Exposes a LinearLayout, a TabLayout, an included toolbar binding and a NonSwipeableViewPager as
 * public final fields. Subclasses pass in the found views and the nested toolbar binding, and the
 * toolbar's own views are reached through that binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lanritro.loyalty.base.pager.NonSwipeableViewPager;

public abstract class TabToolbarPagerBinding extends ViewDataBinding {
  public final LinearLayout linearLayout;

  public final TabLayout tabLayout;

  public final ToolbarBinding toolbarInclude;

  public final NonSwipeableViewPager viewPager;

  protected TabToolbarPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, TabLayout tabLayout, ToolbarBinding toolbarInclude,
      NonSwipeableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.tabLayout = tabLayout;
    this.toolbarInclude = toolbarInclude;
    this.viewPager = viewPager;
  }
}
