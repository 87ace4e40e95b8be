/*
 * Holds typed references to the views of a screen with three icons, several label rows, a scroll
 * view, three plain divider views and two nested layout bindings. It also holds the FieldTypes
 * object that supplies their text and click handling. The constructor fills the fields once from
 * views the subclass takes out of its bindings array. The subclass implements setViewModel,
 * re-renders the labels and forwards the view model into the nested balance binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

import points.FieldTypes;

public abstract class RedeemPointsFragmentBinding extends ViewDataBinding {

  /**
   * Read by the subclass both when it rebinds text and when an icon is clicked.
   */
  protected FieldTypes mViewModel;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  /**
   * Nested binding of an included layout; the subclass rebinds it every time this binding
   * executes.
   */
  public final RewardItemBinding headerBinding;

  public final LPFontTextView titleText;

  public final ConstraintLayout headerLayout;

  public final LPFontTextView balanceText;

  /**
   * Nested binding that the subclass hands the whole view model through setViewData.
   */
  public final BaseTextViewsBinding balanceBinding;

  public final ImageView infoIcon;

  public final ConstraintLayout pointsLayout;

  public final LPFontTextView pointsText;

  public final LPFontTextView pointsValueText;

  public final ConstraintLayout redeemLayout;

  public final LPFontTextView redeemText;

  public final LPFontTextView redeemValueText;

  public final NestedScrollView scrollView;

  public final ConstraintLayout footerLayout;

  public final LPFontTextView footerText;

  public final LPFontTextView footerValueText;

  /**
   * The subclass passes this and the other two divider views through the constructor and never
   * sets anything on them.
   */
  public final View dividerTop;

  public final View dividerMiddle;

  public final View dividerBottom;

  /**
   * The parameter order differs from the field order; each argument is stored in the field of the
   * same name.
   */
  protected RedeemPointsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, View dividerTop, View dividerMiddle,
      View dividerBottom, RewardItemBinding headerBinding, LPFontTextView titleText,
      ConstraintLayout headerLayout, LPFontTextView balanceText, BaseTextViewsBinding balanceBinding,
      ImageView infoIcon, ConstraintLayout pointsLayout, LPFontTextView pointsText,
      LPFontTextView pointsValueText, ConstraintLayout redeemLayout, LPFontTextView redeemText,
      LPFontTextView redeemValueText, NestedScrollView scrollView, ConstraintLayout footerLayout,
      LPFontTextView footerText, LPFontTextView footerValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.headerBinding = headerBinding;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.balanceText = balanceText;
    this.balanceBinding = balanceBinding;
    this.infoIcon = infoIcon;
    this.pointsLayout = pointsLayout;
    this.pointsText = pointsText;
    this.pointsValueText = pointsValueText;
    this.redeemLayout = redeemLayout;
    this.redeemText = redeemText;
    this.redeemValueText = redeemValueText;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.footerValueText = footerValueText;
  }

  /**
   * The subclass implements this and also registers the view model for change notifications.
   */
  public abstract void setViewModel(@Nullable FieldTypes viewModel);
}
