/*
 * Typed access to the views of a tabbed screen: back, logo and search icons, a spacer, a TabLayout
 * and the ViewPager it pages through. Each field is final and set once by the constructor; nothing
 * here links the tabs to the pager.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the store locator (fragment_location_list): the back, logo and search icons, a spacer,
 * the tabs and their pager.
 */
public abstract class TabsBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backIcon;
  @NonNull
  public final android.widget.ImageView logoImage;
  @NonNull
  public final android.widget.ImageView searchIcon;
  /**
   * A Space view only takes up room in the layout and draws nothing.
   */
  @NonNull
  public final androidx.legacy.widget.Space space;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  protected TabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView backIcon
      , android.widget.ImageView logoImage
      , android.widget.ImageView searchIcon
      , androidx.legacy.widget.Space space
      , com.google.android.material.tabs.TabLayout tabLayout
      , androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.logoImage = logoImage;
    this.searchIcon = searchIcon;
    this.space = space;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
