/*
 * Holds the same eight form-field views as EditFormBinding4, but without a view model, and creates
 * instances by inflating one fixed layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal: the shorter one supplies DataBindingUtil's default component,
 * and the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontEditText;
import com.lanritro.loyalty.base.LPFontTextView;

public abstract class EditFormLayoutBinding extends ViewDataBinding {
  public final LPFontEditText editText;

  public final LinearLayout linearLayout;

  public final ConstraintLayout constraintLayout;

  public final LPFontTextView titleView;

  public final LPFontTextView subtitleView;

  public final LPFontTextView actionView;

  public final ImageView iconView;

  public final LPFontTextView hintView;

  protected EditFormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LPFontEditText editText, LinearLayout linearLayout, ConstraintLayout constraintLayout,
      LPFontTextView titleView, LPFontTextView subtitleView, LPFontTextView actionView,
      ImageView iconView, LPFontTextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    this.iconView = iconView;
    this.hintView = hintView;
  }

  @Deprecated
  public static EditFormLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id is fixed here, so the inflated layout must yield a binding of this type or the
    // cast throws ClassCastException.
    return (EditFormLayoutBinding) ViewDataBinding.inflateInternal(inflater, 2131492986, root, attachToRoot, component);
  }

  public static EditFormLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers that do not manage components can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
