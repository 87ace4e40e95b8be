/*
 * Holds typed references to the views of one data-binding layout, so callers reach the banner
 * pager, the texts and the button without looking them up by id. A concrete subclass passes the
 * views in once through the constructor. The binding also carries a coupon view model, and
 * setViewModel is abstract, so the subclass decides how a model is stored and pushed into the
 * views.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variable of the profile's logged-in section (layout_profile_login_section): the level
 * banner pager, the member's name (title) and level, and the action button.
 */
public abstract class CouponDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final com.lanritro.loyalty.base.LPWrapContentHeightViewPager banner;
  @NonNull
  public final android.widget.LinearLayout contentLayout;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontTextView title;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontButton actionButton;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontTextView levelText;

  protected CouponDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , com.lanritro.loyalty.base.LPWrapContentHeightViewPager banner
      , android.widget.LinearLayout contentLayout
      , com.lanritro.loyalty.base.LPFontTextView title
      , com.lanritro.loyalty.base.LPFontButton actionButton
      , com.lanritro.loyalty.base.LPFontTextView levelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.contentLayout = contentLayout;
    this.title = title;
    this.actionButton = actionButton;
    this.levelText = levelText;
  }

  /**
   * Protected so a subclass can keep the model it is given; as a plain reference field it is null
   * by default.
   */
  protected app.profile.CouponViewModel coupon;

  public abstract void setViewModel(app.profile.CouponViewModel coupon);
}
