/*
 * Holds a record list layout's views: the root constraint layout, an UltimateRecyclerView, and two
 * text views named titleText and emptyText. The protected constructor stores them as a subclass
 * passes them, and no variables are bound.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.base.LPFontTextView;

public abstract class RecordListBinding extends ViewDataBinding {
  public final ConstraintLayout layout;

  public final UltimateRecyclerView recyclerView;

  public final LPFontTextView titleText;

  public final LPFontTextView emptyText;

  protected RecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, UltimateRecyclerView recyclerView, LPFontTextView titleText,
      LPFontTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.emptyText = emptyText;
  }
}
