package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a member row in the transfer-points list (item_transfer_points): the card, a divider,
 * the member's name and the selection icon.
 */
public abstract class BaseItemCardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
  @NonNull
  public final View divider;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontTextView nameText;
  @NonNull
  public final android.widget.ImageView selectIcon;

  protected BaseItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout cardLayout
      , View divider
      , com.lanritro.loyalty.base.LPFontTextView nameText
      , android.widget.ImageView selectIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.divider = divider;
    this.nameText = nameText;
    this.selectIcon = selectIcon;
  }
}
