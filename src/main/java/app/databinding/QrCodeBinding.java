package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the QR code bar included in the campaign detail slides (layout_detail_qr_code): its
 * action icon.
 */
public abstract class QrCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView toolbarAction;

  protected QrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView toolbarAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarAction = toolbarAction;
  }
}
