/*
 * Abstract binding holding seven labels and a view-data reference. A subclass casts the labels
 * from its mapped bindings array and passes them to the constructor, which stores each in a final
 * field, and it implements setViewData to keep the data and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class BaseTextViewsBinding extends ViewDataBinding {
  public final LPFontTextView labelFive;
  public final LPFontTextView labelFour;
  public final LPFontTextView labelOne;
  public final LPFontTextView labelSeven;
  public final LPFontTextView labelSix;
  public final LPFontTextView labelThree;
  public final LPFontTextView labelTwo;

  /**
   * Null until setViewData stores a value.
   */
  protected g3.ViewData viewData;

  protected BaseTextViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LPFontTextView labelFive, LPFontTextView labelFour, LPFontTextView labelOne,
      LPFontTextView labelSeven, LPFontTextView labelSix, LPFontTextView labelThree,
      LPFontTextView labelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelSeven = labelSeven;
    this.labelSix = labelSix;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
  }

  public abstract void setViewData(g3.ViewData viewData);
}
