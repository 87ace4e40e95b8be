/*
 * Abstract binding exposing a logo ImageView and a ConstraintLayout root. A subclass casts both
 * from its mapped bindings array, and the constructor stores them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLayoutBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final ConstraintLayout rootLayout;

  protected ImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.rootLayout = rootLayout;
  }
}
