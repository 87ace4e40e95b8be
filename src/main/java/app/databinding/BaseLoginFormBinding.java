package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a text field row of a form (item_form_edit_text_v2): the edit text in its input layout,
 * the description and required marks, a status icon and the message under the field.
 */
public abstract class BaseLoginFormBinding extends ViewDataBinding {
  @NonNull
  public final com.lanritro.loyalty.base.LPFontEditText editText;
  @NonNull
  public final android.widget.LinearLayout inputLayout;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontTextView descText;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontTextView requiredText;
  @NonNull
  public final android.widget.ImageView statusIcon;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontTextView messageText;

  protected BaseLoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.lanritro.loyalty.base.LPFontEditText editText
      , android.widget.LinearLayout inputLayout
      , androidx.constraintlayout.widget.ConstraintLayout container
      , com.lanritro.loyalty.base.LPFontTextView descText
      , com.lanritro.loyalty.base.LPFontTextView requiredText
      , android.widget.ImageView statusIcon
      , com.lanritro.loyalty.base.LPFontTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.container = container;
    this.descText = descText;
    this.requiredText = requiredText;
    this.statusIcon = statusIcon;
    this.messageText = messageText;
  }
}
