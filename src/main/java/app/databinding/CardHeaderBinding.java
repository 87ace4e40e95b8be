/*
 * Exposes the five views of a card header (a ConstraintLayout root, an image, a RelativeLayout, a
 * close image and a title) as public final fields, so callers reach them without lookups.
 * Subclasses pass in views they have already found, and the constructor stores the references
 * after forwarding the observed field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class CardHeaderBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  public final RelativeLayout relativeLayout;

  public final ImageView closeView;

  public final LPFontTextView titleView;

  protected CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageView, RelativeLayout relativeLayout,
      ImageView closeView, LPFontTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.closeView = closeView;
    this.titleView = titleView;
  }
}
