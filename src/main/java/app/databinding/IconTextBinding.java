/*
 * Gives typed access to the image view and text view of an icon-with-text layout. The protected
 * constructor only stores the two views a subclass passes in, and no variables are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class IconTextBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final LPFontTextView textView;

  protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LPFontTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
}
