/*
 * Abstract binding that exposes one button as a final field, which a subclass supplies cast from
 * its mapped bindings array.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontButton;

public abstract class ButtonBinding3 extends ViewDataBinding {
  public final LPFontButton actionButton;

  protected ButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LPFontButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
