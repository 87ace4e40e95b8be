/*
 * Abstract binding for a layout with one LPFontButton inside a RelativeLayout root, carrying a
 * CouponRedeemViewModel. A subclass implements setViewModel to store the model and schedule a
 * rebind of the views that read it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.campaign.CouponRedeemViewModel;

import com.lanritro.loyalty.base.LPFontButton;

public abstract class ActionButtonBinding extends ViewDataBinding {
  public final LPFontButton button;

  public final RelativeLayout rootLayout;

  @Bindable
  protected CouponRedeemViewModel mViewModel;

  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LPFontButton button, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.rootLayout = rootLayout;
  }

  /**
   * Each concrete subclass decides how the model is stored and which views are rebound.
   */
  public abstract void setViewModel(@Nullable CouponRedeemViewModel viewModel);
}
