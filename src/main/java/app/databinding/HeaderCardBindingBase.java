/*
 * Typed references to seven views of a card-style layout, each set once by the constructor and
 * final afterwards. Callers change texts and icons through these fields; nothing here binds data,
 * since the class declares no variable or setter.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the verify-email screen (fragment_verify_email): back and header images, the texts and
 * the root layout.
 */
public abstract class HeaderCardBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backIcon;
  @NonNull
  public final android.widget.ImageView iconImage;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontTextView messageText;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontTextView footerText;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontTextView titleText;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontTextView linkText;

  /**
   * The arguments follow the order in which the fields are declared, and each lands in the field
   * of the same name; two views of the same type passed in swapped places would still compile but
   * would wire the wrong view.
   */
  protected HeaderCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView backIcon
      , android.widget.ImageView iconImage
      , com.lanritro.loyalty.base.LPFontTextView messageText
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , com.lanritro.loyalty.base.LPFontTextView footerText
      , com.lanritro.loyalty.base.LPFontTextView titleText
      , com.lanritro.loyalty.base.LPFontTextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
    this.titleText = titleText;
    this.linkText = linkText;
  }
}
