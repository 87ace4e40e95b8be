/*
 * Abstract binding base that keeps one mapped ImageView, icon, passed in once by a subclass
 * constructor together with the root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  protected IconBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

}
