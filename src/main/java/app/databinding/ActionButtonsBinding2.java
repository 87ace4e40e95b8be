/*
 * Holds typed references to the views of a layout with three buttons, an icon, a title and a
 * subtitle inside a container, plus the presenter that drives them. The constructor fills the
 * fields once from views that the subclass takes out of the inflated layout. The subclass then
 * wires click listeners built from mViewModel onto the three buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;

import ui.household.HouseholdLimitPresenter;

public abstract class ActionButtonsBinding2 extends ViewDataBinding {

  /**
   * Presenter currently bound; the subclass writes it in setViewModel and reads it whenever it
   * rebuilds the button listeners, and it stays null until set.
   */
  protected HouseholdLimitPresenter mViewModel;

  public final LPFontButton primaryButton;

  public final LPFontButton secondaryButton;

  public final LPFontButton tertiaryButton;

  public final ConstraintLayout container;

  public final ImageView iconImage;

  public final LPFontTextView titleText;

  public final LPFontTextView subtitleText;

  /**
   * Receives the views in the order the subclass casts them from its bindings array;
   * _localFieldCount is the number of observable objects this binding can watch.
   */
  protected ActionButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LPFontButton primaryButton, LPFontButton secondaryButton, LPFontButton tertiaryButton,
      ConstraintLayout container, ImageView iconImage, LPFontTextView titleText,
      LPFontTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.container = container;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
