/*
 * Exposes a constraint layout and an LPLoadingButtonView from their layout, and provides static
 * inflate factories. The three-argument inflate takes DataBindingUtil's default component and
 * forwards to the four-argument form. That form inflates the layout resource through
 * inflateInternal and returns the binding typed as LoadingButtonBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPLoadingButtonView;

public abstract class LoadingButtonBinding extends ViewDataBinding {
  public final ConstraintLayout layout;

  public final LPLoadingButtonView loadingButton;

  protected LoadingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, LPLoadingButtonView loadingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.loadingButton = loadingButton;
  }

  /**
   * A null parent gives no layout params to the inflated root, and in that case attachToParent has
   * nothing to attach to.
   */
  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the three-argument overload reaches the same inflateInternal call with the
   * default component.
   */
  @Deprecated
  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LoadingButtonBinding>inflateInternal(inflater, 2131492990, parent, attachToParent, component);
  }
}
