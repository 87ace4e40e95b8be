/*
 * Gives the one-time code screen typed access to its views. These are two included header bindings
 * (one used as the toolbar, one at the bottom), six single-digit edit fields and their row, the
 * message, and the resend button with its text. Every field is final and set only by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the one-time code screen (fragment_verify_phone): the header included on top, six
 * one-digit fields in their row, the message, the resend button and its count-down text, and the
 * header layout included again at the bottom for a button and a note.
 */
public abstract class OtpBinding extends ViewDataBinding {
  /**
   * Same binding type as toolbar, but a separate instance of the included layout, so changing one
   * leaves the other untouched.
   */
  @NonNull
  public final RewardItemBinding bottomBinding;
  /**
   * The six digit fields are separate members, not an array; code that walks them in order has to
   * name each one from codeDigit1 to codeDigit6.
   */
  @NonNull
  public final com.lanritro.loyalty.base.LPFontEditText codeDigit1;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontEditText codeDigit2;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontEditText codeDigit3;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontEditText codeDigit4;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontEditText codeDigit5;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontEditText codeDigit6;
  @NonNull
  public final android.widget.LinearLayout codeLayout;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontTextView messageText;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontButton resendButton;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontTextView resendText;
  @NonNull
  public final RewardItemBinding toolbar;

  /**
   * The twelve view arguments must match the declared fields in order; the six edit-text arguments
   * share one type, so a swap between them compiles and silently reorders the code digits.
   */
  protected OtpBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RewardItemBinding bottomBinding
      , com.lanritro.loyalty.base.LPFontEditText codeDigit1
      , com.lanritro.loyalty.base.LPFontEditText codeDigit2
      , com.lanritro.loyalty.base.LPFontEditText codeDigit3
      , com.lanritro.loyalty.base.LPFontEditText codeDigit4
      , com.lanritro.loyalty.base.LPFontEditText codeDigit5
      , com.lanritro.loyalty.base.LPFontEditText codeDigit6
      , android.widget.LinearLayout codeLayout
      , com.lanritro.loyalty.base.LPFontTextView messageText
      , com.lanritro.loyalty.base.LPFontButton resendButton
      , com.lanritro.loyalty.base.LPFontTextView resendText
      , RewardItemBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBinding = bottomBinding;
    this.codeDigit1 = codeDigit1;
    this.codeDigit2 = codeDigit2;
    this.codeDigit3 = codeDigit3;
    this.codeDigit4 = codeDigit4;
    this.codeDigit5 = codeDigit5;
    this.codeDigit6 = codeDigit6;
    this.codeLayout = codeLayout;
    this.messageText = messageText;
    this.resendButton = resendButton;
    this.resendText = resendText;
    this.toolbar = toolbar;
  }
}
