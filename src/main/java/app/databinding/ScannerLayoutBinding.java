/*
 * Abstract binding exposing the views of a QR scanner screen: a reader view, a title and three
 * font labels, two images, a container and a divider. A subclass casts these from its mapped
 * bindings array and passes them in, and the constructor stores each in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.lanritro.loyalty.base.LPFontTextView;

public abstract class ScannerLayoutBinding extends ViewDataBinding {
  public final LPFontTextView captionText;

  public final LinearLayout containerLayout;

  public final View dividerView;

  public final LPFontTextView footerText;

  public final LPFontTextView hintText;

  public final ImageView logoImage;

  public final QRCodeReaderView qrReader;

  public final TextView titleText;

  public final ImageView galleryButton;

  /**
   * Parameters come in a different order from the field declarations, so a subclass must match
   * this order, not the field list.
   */
  protected ScannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView logoImage, LinearLayout containerLayout, View dividerView,
      LPFontTextView captionText, QRCodeReaderView qrReader, LPFontTextView hintText,
      LPFontTextView footerText, ImageView galleryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.containerLayout = containerLayout;
    this.dividerView = dividerView;
    this.captionText = captionText;
    this.qrReader = qrReader;
    this.hintText = hintText;
    this.footerText = footerText;
    this.galleryButton = galleryButton;
  }
}
