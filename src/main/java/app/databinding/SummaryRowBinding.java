/*
 * Holds non-null references to the views of a row layout: label, value and hint text views, a
 * LinearLayout and a ConstraintLayout. It stores them as passed to the protected constructor and
 * declares no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class SummaryRowBinding extends ViewDataBinding {
  @NonNull
  public final LPFontTextView labelText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final LPFontTextView valueText;

  @NonNull
  public final LPFontTextView hintText;

  /**
   * Forwards component, root and observed-field count to ViewDataBinding, then assigns the five
   * views without null checks.
   */
  protected SummaryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LPFontTextView labelText, ConstraintLayout rootLayout, LinearLayout rowLayout,
      LPFontTextView valueText, LPFontTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.rootLayout = rootLayout;
    this.rowLayout = rowLayout;
    this.valueText = valueText;
    this.hintText = hintText;
  }
}
