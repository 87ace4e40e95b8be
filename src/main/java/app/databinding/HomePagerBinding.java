/*
 * Holds typed references to a home pager layout's views: a ViewPager, an image view, four buttons,
 * three text views and a linear layout container. The protected constructor stores each view a
 * subclass resolves from the inflated hierarchy. The class declares no variables or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;

public abstract class HomePagerBinding extends ViewDataBinding {
  public final ViewPager viewPager;

  public final ImageView imageView;

  public final LPFontButton firstButton;

  public final LPFontButton secondButton;

  public final LPFontTextView titleText;

  public final LinearLayout container;

  public final LPFontTextView subtitleText;

  public final LPFontButton thirdButton;

  public final LPFontButton fourthButton;

  public final LPFontTextView footerText;

  /**
   * Several parameters share a type (four LPFontButton, three LPFontTextView). A call that passes
   * them in the wrong order still compiles but assigns them to the wrong fields.
   */
  protected HomePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, ImageView imageView, LPFontButton firstButton,
      LPFontButton secondButton, LPFontTextView titleText, LinearLayout container,
      LPFontTextView subtitleText, LPFontButton thirdButton, LPFontButton fourthButton,
      LPFontTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.imageView = imageView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.footerText = footerText;
  }
}
