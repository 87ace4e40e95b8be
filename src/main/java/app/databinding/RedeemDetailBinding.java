/*
 * Declares the views of a redemption-detail screen: text rows, eight divider views, three included
 * sub-layouts exposed as bindings of their own, container layouts and a NestedScrollView. It also
 * keeps the RedeemPresenter being shown in the protected detail field. Subclasses set that field
 * through bindItem and read it when they push presenter values into the views. The constructor
 * only stores what it is given, so the subclass that calls it decides which view lands in which
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

import app.redeem.ui.RedeemPresenter;

public abstract class RedeemDetailBinding extends ViewDataBinding {
  @NonNull
  public final LPFontTextView pointsText;

  @NonNull
  public final LPFontTextView dateText;

  @NonNull
  public final LPFontTextView statusText;

  @NonNull
  public final LPFontTextView descriptionText;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final View dividerSeven;

  @NonNull
  public final View dividerEight;

  @NonNull
  public final LPFontTextView amountText;

  @NonNull
  public final LPFontTextView totalText;

  /**
   * Binding of an included sub-layout rather than a plain view. Its own views and variables are
   * reached through this object.
   */
  @NonNull
  public final RewardItemBinding headerBinding;

  @NonNull
  public final LPFontTextView expiryText;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final LPFontTextView summaryText;

  /**
   * Included sub-layout binding as well. RedeemDetailBindingImpl hands it the presenter and runs
   * its bindings in the same pass as this one's.
   */
  @NonNull
  public final ButtonBaseBinding redeemBalance;

  /**
   * Third included binding. It receives the presenter through setViewData rather than setItem.
   */
  @NonNull
  public final BaseTextViewsBinding redeemAction;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final LPFontTextView termsText;

  @NonNull
  public final LPFontTextView noteText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LPFontTextView footerText;

  @NonNull
  public final LPFontTextView refundText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LPFontTextView contactText;

  @NonNull
  public final LPFontTextView helpText;

  /**
   * Presenter whose values fill the text views. It stays null until bindItem is called and can be
   * set back to null.
   */
  protected RedeemPresenter detail;

  /**
   * Forwards the component, root and observed-field count to ViewDataBinding. It then assigns
   * every view and included binding in parameter order without checking for null.
   */
  protected RedeemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LPFontTextView pointsText, LPFontTextView dateText, LPFontTextView statusText,
      LPFontTextView descriptionText, View dividerOne, View dividerTwo, View dividerThree,
      View dividerFour, View dividerFive, View dividerSix, View dividerSeven, View dividerEight,
      LPFontTextView amountText, LPFontTextView totalText, RewardItemBinding headerBinding,
      LPFontTextView expiryText, ConstraintLayout summaryLayout, LPFontTextView summaryText,
      ButtonBaseBinding redeemBalance, BaseTextViewsBinding redeemAction,
      ConstraintLayout actionLayout, LPFontTextView termsText, LPFontTextView noteText,
      ConstraintLayout bottomLayout, LPFontTextView footerText, LPFontTextView refundText,
      NestedScrollView scrollView, LPFontTextView contactText, LPFontTextView helpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointsText = pointsText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.descriptionText = descriptionText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.dividerSeven = dividerSeven;
    this.dividerEight = dividerEight;
    this.amountText = amountText;
    this.totalText = totalText;
    this.headerBinding = headerBinding;
    this.expiryText = expiryText;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
    this.redeemBalance = redeemBalance;
    this.redeemAction = redeemAction;
    this.actionLayout = actionLayout;
    this.termsText = termsText;
    this.noteText = noteText;
    this.bottomLayout = bottomLayout;
    this.footerText = footerText;
    this.refundText = refundText;
    this.scrollView = scrollView;
    this.contactText = contactText;
    this.helpText = helpText;
  }

  /**
   * In RedeemDetailBindingImpl this starts observing the new presenter, stores it and schedules a
   * rebind. With null, the next pass writes null into each presenter-backed text view.
   */
  public abstract void bindItem(@Nullable RedeemPresenter detail);
}
