/*
 * Exposes the views of an edit form layout as final fields and offers static inflate factories:
 * label, title, hint and error texts, a spinner, an input field, an icon, a divider and two
 * constraint layouts. The three-argument inflate fetches the default binding component from
 * DataBindingUtil and delegates to the four-argument overload. That overload asks
 * ViewDataBinding.inflateInternal to inflate the layout resource and return the matching binding.
 * No variables are declared, so the binding only gives typed access to views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontEditText;
import com.lanritro.loyalty.base.LPFontTextView;

public abstract class EditFormBinding extends ViewDataBinding {
  public final LPFontTextView labelText;

  public final Spinner spinner;

  public final View divider;

  public final ConstraintLayout firstLayout;

  public final ConstraintLayout secondLayout;

  public final LPFontTextView titleText;

  public final LPFontEditText inputField;

  public final LPFontTextView hintText;

  public final ImageView iconImage;

  public final LPFontTextView errorText;

  protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LPFontTextView labelText, Spinner spinner, View divider, ConstraintLayout firstLayout,
      ConstraintLayout secondLayout, LPFontTextView titleText, LPFontEditText inputField,
      LPFontTextView hintText, ImageView iconImage, LPFontTextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.spinner = spinner;
    this.divider = divider;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.titleText = titleText;
    this.inputField = inputField;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.errorText = errorText;
  }

  /**
   * With attachToParent true the inflated root is added to parent; with a null parent the layout
   * is inflated without parent layout params.
   */
  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The integer is the layout resource id; inflateInternal builds the binding for it and returns
    // it typed as EditFormBinding.
    return ViewDataBinding.<EditFormBinding>inflateInternal(inflater, 2131492989, parent, attachToParent, component);
  }
}
