/*
 * Exposes a nested header binding, a TabLayout and a ViewPager as public final fields. Subclasses
 * pass them in, and the header's own views are reached through its binding object.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabHeaderPagerBinding extends ViewDataBinding {
  public final RewardItemBinding header;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected TabHeaderPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RewardItemBinding header, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
