/*
 * Base binding for a layout made of an included divider row binding and one action button, driven
 * by a LoginViewModel whose setter the subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontButton;

import app.login.LoginViewModel;

public abstract class DividerOrBinding extends ViewDataBinding {

  /**
   * Written by setViewModel and read at click time rather than copied into the listener.
   */
  protected LoginViewModel mViewModel;

  public final DividerRowBinding dividerBinding;

  public final LPFontButton actionButton;

  protected DividerOrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DividerRowBinding dividerBinding, LPFontButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBinding = dividerBinding;
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
