package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the QR code bar included in the campaign detail slides (layout_detail_qr_code): the
 * panel with the code's image and text, the copy button, and the action icon.
 */
public abstract class QrCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView toolbarAction;
  @NonNull
  public final android.view.View qrCodePanel;
  @NonNull
  public final android.widget.ImageView qrCodeImage;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontTextView qrCodeText;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontButton copyButton;

  protected QrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView toolbarAction
      , android.view.View qrCodePanel
      , android.widget.ImageView qrCodeImage
      , com.lanritro.loyalty.base.LPFontTextView qrCodeText
      , com.lanritro.loyalty.base.LPFontButton copyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarAction = toolbarAction;
    this.qrCodePanel = qrCodePanel;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeText = qrCodeText;
    this.copyButton = copyButton;
  }
}
