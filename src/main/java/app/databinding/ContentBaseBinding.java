/*
 * Abstract binding base that keeps three views from one layout (an image, a frame and a container)
 * as public final fields. A subclass constructor passes them in once, together with the root and
 * the observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {
  public final ImageView image;
  public final FrameLayout frame;
  public final ConstraintLayout container;

  protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FrameLayout frame, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.frame = frame;
    this.container = container;
  }

}
