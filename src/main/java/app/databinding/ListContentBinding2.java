/*
 * Base binding for a layout whose only referenced view is the root ListView, exposed as list.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class ListContentBinding2 extends ViewDataBinding {

  public final ListView list;

  protected ListContentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ListView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
