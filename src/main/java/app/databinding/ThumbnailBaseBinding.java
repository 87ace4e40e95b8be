/*
 * Abstract binding base that keeps one mapped ImageView, thumbnail, assigned once by a subclass
 * constructor together with the root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBaseBinding extends ViewDataBinding {
  public final ImageView thumbnail;

  protected ThumbnailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
  }

}
