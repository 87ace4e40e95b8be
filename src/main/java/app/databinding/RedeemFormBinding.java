/*
 * Declares the views of a form layout as non-null fields: a confirm button, an image button, a
 * text input field, and several text and image views. It also holds the HouseholdMemberPresenter
 * they are bound to in the protected mViewModel field. The constructor only stores the views it
 * receives. The subclass decides which view goes in which field, sets the presenter and pushes its
 * values into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;
import com.lanritro.towngas.base.views.ImageButton;

import ui.household.HouseholdMemberPresenter;

public abstract class RedeemFormBinding extends ViewDataBinding {
  @NonNull
  public final LPFontButton confirmButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final LPFontTextView titleText;

  @NonNull
  public final LPFontTextView subtitleText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LPFontTextView labelText;

  @NonNull
  public final LPFontTextView valueText;

  @NonNull
  public final LPFontTextView hintText;

  /**
   * Current presenter. The subclass sets it and reads it during each binding pass; it is null
   * until then.
   */
  protected HouseholdMemberPresenter mViewModel;

  /**
   * Passes component, root and observed-field count to ViewDataBinding, then assigns the twelve
   * views in parameter order without null checks.
   */
  protected RedeemFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LPFontButton confirmButton, ImageButton backButton, ConstraintLayout rootLayout,
      ImageView iconImage, TextInputEditText inputField, LPFontTextView titleText,
      LPFontTextView subtitleText, ImageView logoImage, ImageView closeIcon,
      LPFontTextView labelText, LPFontTextView valueText, LPFontTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.inputField = inputField;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.logoImage = logoImage;
    this.closeIcon = closeIcon;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
  }
}
