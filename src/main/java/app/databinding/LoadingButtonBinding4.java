/*
 * Binds a layout made of a single loading-button view inside a ConstraintLayout, exposing both as
 * non-null fields and inflating the layout by its resource id through ViewDataBinding.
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

public abstract class LoadingButtonBinding4 extends ViewDataBinding {
  @NonNull
  public final LPLoadingButtonView loadingButton;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Forwards component, root and observed-field count to ViewDataBinding, then stores the two
   * views as given.
   */
  protected LoadingButtonBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LPLoadingButtonView loadingButton, ConstraintLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingButton = loadingButton;
    this.containerLayout = containerLayout;
  }

  /**
   * Supplies DataBindingUtil's default component and defers to the overload below.
   */
  @NonNull
  public static LoadingButtonBinding4 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the fixed layout id into root and returns the binding ViewDataBinding builds for it.
   * The attachToRoot flag decides whether the new views are added to root.
   */
  @NonNull
  @Deprecated
  public static LoadingButtonBinding4 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingButtonBinding4>inflateInternal(inflater, 2131492982, root, attachToRoot, component);
  }
}
